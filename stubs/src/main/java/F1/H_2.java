// Stand-in for Firebase in-app messaging's display listener.
package F1;

public interface H_2 {
    void displayMessage(Object message, y4.m_2 callbacks);
}
