/*
 * Lets the user pick categories from a checkbox list and return them to the caller. onCreate
 * starts a SeriesLoader whose result goes to showCategories. showCategories adds one CheckBox per
 * category to the layout, in the same order as the categories list. apply relies on that order,
 * reading child i as the box for category i.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;
import androidx.nemosofts.material.Toasty;

import java.util.ArrayList;

import app.callbacks.WindowInsetsPadder;
import app.interfaces.CategoryLoadListener;
import item.SeriesCategory;
import lantevik.streambox.R;
import loader.SeriesLoader;

/**
 * Lists the panel's categories of "cat_type" ("series") with a check box each; apply returns the
 * checked ones as category_ids and category_names.
 */
public class FilterCategoriesActivity extends BaseActivity {

    public final ArrayList<SeriesCategory> categories = new ArrayList<>();
    public LinearLayout listView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_filter_categories;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsPadder(0));
        listView = findViewById(R.id.list_categories);
        findViewById(R.id.btn_exit).setOnClickListener(v -> finish());
        findViewById(R.id.btn_apply).setOnClickListener(v -> apply());
        new SeriesLoader(this, new CategoryLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSearchResult(String status, ArrayList list) {
                showCategories(status, list);
            }
        }).start();
    }

    public void showCategories(String status, ArrayList list) {
        // The loader may answer while the screen is closing, so the views are left alone in that
        // case.
        if (isFinishing()) return;
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        // Any status other than "1" counts as failure: a toast is shown and the list stays empty,
        // so apply returns two empty lists.
        if (!status.equals("1")) {
            Toasty.makeText(this, getString(R.string.error_no_data_found), Toast.LENGTH_SHORT);
            return;
        }
        categories.addAll(list);
        for (SeriesCategory category : categories) {
            CheckBox box = new CheckBox(this);
            // A blank title is shown with the locked_category label, but apply still returns the
            // blank title.
            box.setText(category.title.isEmpty() ? getString(R.string.locked_category) : category.title);
            listView.addView(box);
        }
    }

    public void apply() {
        ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            // Unchecked boxes are skipped, so ids and names stay aligned: entry k of each belongs
            // to the same category.
            if (!((CheckBox) listView.getChildAt(i)).isChecked()) continue;
            ids.add(categories.get(i).id);
            names.add(categories.get(i).title);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("category_ids", ids).putStringArrayListExtra("category_names", names));
        finish();
    }
}
