/*
 * Checks the category store: lookup by name is exact and case-sensitive, and a name with an
 * apostrophe survives insert and query. updateCategory rewrites only the row whose id it is given,
 * and both inserted rows remain.
 */
package utils;

import static org.junit.Assert.*;

import com.torlaro.pikashowfreecricketvtricks.Models.DBSocialMediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelListLoaderTest {

    @Test
    public void findsByExactNameAndUpdatesTheRowOfItsId() {
        ChannelListLoader loader = new ChannelListLoader(RuntimeEnvironment.getApplication());
        // Both rows are inserted with id 9; the update below uses the id read back from the store,
        // not 9.
        loader.insert(new DBSocialMediaModel(9, "7", "Kid's", "a.png", 0, 0, 0));
        loader.insert(new DBSocialMediaModel(9, "8", "Kids", "b.png", 0, 0, 0));
        // Lowercase kids matches neither Kids nor Kid's, so the lookup returns null.
        assertNull(loader.getCategoryByName("kids"));
        DBSocialMediaModel kids = loader.getCategoryByName("Kid's");
        assertEquals("7", kids.getAppid());
        // Counter 3 reaches Kid's only. Kids keeps 0, and a size of 2 shows the update added no
        // row.
        loader.updateCategory(new DBSocialMediaModel(kids.getId(), "7", "Kid's", "a.png", 3, 2, 1));
        assertEquals(3, loader.getCategoryByName("Kid's").getCounter());
        assertEquals(0, loader.getCategoryByName("Kids").getCounter());
        assertEquals(2, loader.getAllCategories().size());
    }
}
