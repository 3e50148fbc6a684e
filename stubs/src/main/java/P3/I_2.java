// Stand-in for a media3 consumer of cues with timing.
package P3;

public interface I_2 {
    void a(s1.a_2 cues);
}
