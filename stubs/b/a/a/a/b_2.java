package b.a.a.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the outside page transformer that DisplaySMSInDetails sets on its pager: a page
 * fades as it moves off the centre.
 */
public class b_2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
