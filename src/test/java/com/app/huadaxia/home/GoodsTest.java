/*
 * Builds each goods screen directly with Robolectric, without starting a server, and drives it by
 * clicks on its views. Results are read back from the status dialog, the latest toast, adapter
 * item counts and the name of the screen that Ui records as started. Screens.run is called after
 * most clicks, before anything is read.
 */
package com.app.huadaxia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.huadaxia.R;
import com.app.huadaxia.Screens;
import com.app.huadaxia.mvp.ui.activity.goods.AddProductActivity;
import com.app.huadaxia.mvp.ui.activity.goods.GoodsManagerActivity;
import com.app.huadaxia.mvp.ui.activity.goods.HdxProductLibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods screens as far as they go without a goods service: the status filter, refused batch actions, links. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Test
    public void goodsListFiltersByStatusAndRefusesBatchActionsWithoutASelection() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first click.
        GoodsManagerActivity goods = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        TextView status = goods.findViewById(R.id.tvSpinner);
        status.performClick();
        Screens.run(300);
        String offered = Ui.dialogText();
        // Passing the dialog text as the message shows what was offered if the check fails.
        assertTrue(offered, offered.contains("审核中") && offered.contains("已下架"));
        Ui.tapInDialog("已下架");
        assertEquals("已下架", status.getText().toString());
        Screens.run(1100);
        status.performClick();
        Screens.run(300);
        offered = Ui.dialogText();
        assertTrue("the other two are offered", offered.contains("出售中") && offered.contains("审核中"));
        // Once a status is chosen it is dropped from the menu, so the dialog now lists only the
        // remaining ones.
        assertFalse(offered.contains("已下架"));

        // With nothing ticked, each batch button answers with its own toast. The two toasts
        // differ, so the second assertion also shows that the second click was handled.
        goods.findViewById(R.id.tvBatchOffTheShelf).performClick();
        Screens.run(300);
        assertEquals("请先选择需要下架的商品", ShadowToast.getTextOfLatestToast());
        goods.findViewById(R.id.tvBatchModify).performClick();
        Screens.run(300);
        assertEquals("请先选择需要修改的商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productLibraryShowsItsCategories() {
        HdxProductLibraryActivity library = Robolectric.buildActivity(HdxProductLibraryActivity.class).setup().get();
        assertEquals(4, ((RecyclerView) library.findViewById(R.id.rvProductType)).getAdapter().getItemCount());
    }

    @Test
    public void newProductLinksItsLabelsAndImageExamples() throws Exception {
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class).setup().get();
        // A new product starts with one item in its main image list, the tile for adding an image.
        assertEquals("the add tile", 1, ((RecyclerView) add.findViewById(R.id.rvMainImages)).getAdapter().getItemCount());
        add.findViewById(R.id.tvSelectLabel).performClick();
        Screens.run(300);
        assertEquals("ProductLabelActivity", Ui.startedName());
        add.findViewById(R.id.tvExamples).performClick();
        Screens.run(300);
        assertEquals("MainImageExamplesActivity", Ui.startedName());
    }
}
