/*
 * Checks the sport helpers in Utils and SportUtil: heart-rate zone percentages, unit-dependent
 * distance and pace text, duration text, and the map coordinate shift and its inverse. The unit
 * tests switch SPDao's kilometre flag between calls, so their order matters.
 */
package com.yc.gloryfitpro.utils.sport;

import static org.junit.Assert.assertEquals;

import com.amap.api.maps.model.LatLng;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SportUtilTest {

    @Test
    public void zoneSharesAddUpToAHundredByTheLargestRemainders() {
        // The counts total 6, so the shares are 16.67 four times and 33.33; flooring gives 97, and
        // the 3 missing points go to the first three entries, which have the largest remainder of
        // .67. A zero total gives all zeros rather than a division by zero.
        assertEquals(Arrays.asList(17d, 17d, 17d, 16d, 33d), Utils.getPercentList(Arrays.asList(1, 1, 1, 1, 2), 0));
        assertEquals(Arrays.asList(0d, 0d, 0d), Utils.getPercentList(Arrays.asList(0, 0, 0), 0));
    }

    @Test
    public void distancesAndPacesFollowTheUsersUnits() {
        SPDao.getInstance().setKmType(true);
        // In kilometre mode 5200 m shows as 5.20 and a pace of 346 s as 5'46".
        assertEquals("5.20", SportUtil.formatDistance(5200));
        assertEquals("5'46\"", SportUtil.formatPace(346));
        SPDao.getInstance().setKmType(false);
        // In mile mode 5200 / 1609.344 ≈ 3.23, and the pace becomes 346 × 1.609344 ≈ 556 s, which
        // is 9'16".
        assertEquals("3.23", SportUtil.formatDistance(5200));
        assertEquals("9'16\"", SportUtil.formatPace(346));
        // 3723 s is 1 h 2 min 3 s.
        assertEquals("01:02:03", SportUtil.formatDuration(3723));
    }

    @Test
    public void mapCoordinatesShiftOnlyInsideChinaAndShiftBack() {
        // A point outside China comes back unchanged; the Beijing point must move, and WGSLat and
        // WGSLon must bring it back within 1e-5 degrees.
        LatLng paris = SportUtil.otherCoordToAmapCoord(new LatLng(48.85, 2.35));
        assertEquals(48.85, paris.latitude, 0);
        LatLng beijing = SportUtil.otherCoordToAmapCoord(new LatLng(39.9, 116.4));
        // the shift there is some hundreds of metres, and undone to a metre
        assertEquals(true, Math.abs(beijing.longitude - 116.4) > 0.003);
        assertEquals(39.9, SportUtil.WGSLat(beijing.latitude, beijing.longitude), 1e-5);
        assertEquals(116.4, SportUtil.WGSLon(beijing.latitude, beijing.longitude), 1e-5);
    }
}
