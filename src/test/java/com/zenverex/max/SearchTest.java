package com.zenverex.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.ui.activity.SearchActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public ApiStub api = new ApiStub();

    static void dump(android.view.View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "' hint=" + ((android.widget.TextView) v).getHint() : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void explore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        SearchActivity2 search = Robolectric.buildActivity(SearchActivity2.class, next).setup().get();
        EditText box = search.findViewById(R.id.dEuz);
        box.setText("harbor");
        ApiStub.await(() -> false);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApiStub.await(() -> false);
        System.out.println("LOG " + api.server.requestLog());
        dump(search.getWindow().getDecorView(), "");
    }
}
