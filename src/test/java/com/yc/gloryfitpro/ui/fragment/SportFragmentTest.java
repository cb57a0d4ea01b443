/*
 * Drives SportFragment together with SportManageActivity to check that the fragment's pager and
 * tab strip follow the selected-sport string kept in SPDao. The string is set before the fragment
 * is attached, and the manage screen is then opened from the intent the fragment's add button
 * started. Ticking a sport there must update the string and the fragment's pager and tabs without
 * the fragment being recreated.
 */
package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportManageActivity;
import com.yc.gloryfitpro.ui.customview.sport.HomeEnTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SportFragmentTest {

    @Test
    public void oneTabPerSelectedSportAndAddingSwimmingInTheManageScreenGivesAThirdPage() {
        // "1-2" selects two sports, which gives two pages and two tabs, the second titled
        // "Cycling".
        SPDao.getInstance().setSelectedSport("1-2");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SportFragment fragment = new SportFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = fragment.requireView().findViewById(R.id.mViewPage);
        HomeEnTabLayout tabs = fragment.requireView().findViewById(R.id.tab_code);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, tabs.getTabLayout().getTabCount());
        assertEquals("Cycling", tabs.getTabLayout().getTabAt(1).getText().toString());

        fragment.requireView().findViewById(R.id.txtAdd).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SportManageActivity.class.getName(), opened.getComponent().getClassName());
        // Builds the manage screen from the very intent the add button started, so any extras the
        // fragment passed are kept.
        SportManageActivity manage = Robolectric.buildActivity(SportManageActivity.class, opened).setup().get();
        LinearLayout list = manage.findViewById(R.id.llSportList);
        // The sport checkboxes carry their sport id as a tag; id 3 becomes the "Pool swim" tab.
        CheckBox swim = list.findViewWithTag(3);
        swim.performClick();
        // Idling lets the change made on the manage screen reach the fragment before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The newly ticked id is appended to the stored string with a dash, so "1-2" becomes
        // "1-2-3".
        assertEquals("1-2-3", SPDao.getInstance().getSelectedSport());
        // The pager and tab layout fetched before the click are checked again, so they must be
        // updated in place rather than replaced.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabLayout().getTabCount());
        assertEquals("Pool swim", tabs.getTabLayout().getTabAt(2).getText().toString());
    }
}
