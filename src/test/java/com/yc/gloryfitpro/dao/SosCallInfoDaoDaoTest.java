/*
 * Writes two SOS contacts through the GreenDao session, clears the identity cache and reads them
 * back from SQLite column by column, then checks that a third contact reusing a stored phone
 * number is refused and leaves the row count at two.
 */
package com.yc.gloryfitpro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;

/* The SOS contacts table, through GreenDaoHelper. PHONE is UNIQUE: a second contact with the
   same number is refused. */
@RunWith(RobolectricTestRunner.class)
public class SosCallInfoDaoDaoTest {

    @Test
    public void contactsAreStoredAndADuplicatePhoneIsRefused() {
        SosCallInfoDaoDao dao = GreenDaoHelper.getInstance().getDaoSession().getSosCallInfoDaoDao();
        // The database may hold rows from an earlier test, so it is emptied first; otherwise the
        // size and count checks of 2 would fail.
        dao.deleteAll();
        // The null key makes insert assign the autoincrement id and set it on this entity, which
        // is what lets assertSameColumns compare ids.
        SosCallInfoDao mum = new SosCallInfoDao(null, 1, "Mum", "+8613800138000", 1);
        SosCallInfoDao doctor = new SosCallInfoDao(null, 2, "Dr. Chen", "+8613900139000", 0);
        dao.insert(mum);
        dao.insert(doctor);

        dao.detachAll();
        List<SosCallInfoDao> rows = dao.loadAll();
        // loadAll gives no order, so rows are sorted by id; ids ascend in insert order, so the
        // first contact's row comes first.
        rows.sort(Comparator.comparing(SosCallInfoDao::getAutoincrementId));
        assertEquals(2, rows.size());
        assertSameColumns(mum, rows.get(0));
        assertSameColumns(doctor, rows.get(1));

        SosCallInfoDao samePhone = new SosCallInfoDao(null, 3, "Home", mum.getPhone(), 1);
        // The refused insert must add no row, so the count stays 2.
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(samePhone));
        assertEquals(2, dao.count());
    }

    private static void assertSameColumns(SosCallInfoDao e, SosCallInfoDao a) {
        assertEquals(e.getAutoincrementId(), a.getAutoincrementId());
        assertEquals(e.getSosCallId(), a.getSosCallId());
        assertEquals(e.getName(), a.getName());
        assertEquals(e.getPhone(), a.getPhone());
        assertEquals(e.getSelectStatus(), a.getSelectStatus());
    }
}
