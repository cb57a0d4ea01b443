/*
 * Checks how SportModelImpl.updateSportData matches a watch summary to a saved workout by its
 * exact start time. Two walks of sports type 5, one second apart, are saved with zero calories.
 * The summary is then applied once with the second walk's start and once with a start that no walk
 * has. Only the second walk takes on the calories, steps and pace, and there are still two
 * records.
 */
package com.yc.gloryfitpro.model.main.sport;

import static org.junit.Assert.assertEquals;

import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.nadalsdk.bean.RecordSummaryReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SportModelImplTest {

    @Test
    public void theWatchsSummaryUpdatesTheWorkoutOfItsStartAloneAndNoneWhenNoneHasIt() {
        // The table is emptied first so that only the two walks saved here count toward the size
        // of two asserted below.
        GreenDaoHelper.getInstance().getDaoSession().getSportDataDaoDao().deleteAll();
        SportModelImpl model = new SportModelImpl();
        for (String start : new String[]{"20261201070000", "20261201070001"}) {
            SportDataDao walk = new SportDataDao();
            walk.setStartDate(start);
            walk.setSportsType(5);
            walk.setCalories(0);
            model.saveSportData(java.util.Collections.singletonList(walk));
        }
        RecordSummaryReport report = new RecordSummaryReport();
        report.setStartTime(CalendarUtil.getSecond("20261201070001", "yyyyMMddHHmmss"));
        report.setCalorie(210);
        report.setStep(1850);
        report.setAvgPace(600);
        model.updateSportData(report);
        // The same report now starts at 08:00, which matches neither walk. The unchanged count of
        // two and the first walk's zero calories show that it neither adds nor changes a record.
        report.setStartTime(CalendarUtil.getSecond("20261201080000", "yyyyMMddHHmmss"));
        model.updateSportData(report);

        assertEquals(2, model.getSportHistoryData(5).size());
        assertEquals(0, model.getSportHistoryData(5, "20261201070000").getCalories(), 0);
        SportDataDao updated = model.getSportHistoryData(5, "20261201070001");
        assertEquals(210, updated.getCalories(), 0);
        assertEquals(1850, updated.getStep());
        assertEquals(600, updated.getPace(), 0);
    }
}
