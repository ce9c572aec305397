package com.example.mls.mdsliuyao.pp;

import static com.example.mls.mdsliuyao.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;

import app.analysis.net.AppState;
import app.analysis.net.CurrentDbHolder;
import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.belvabex.LiuYaoState;

import com.example.mls.mdsliuyao.MainActivity;
import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.TestSupport;
import com.example.mls.mdsliuyao.us.UploadCollectionForm;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;
import stub.server.CollectionEndpoints;

@RunWith(RobolectricTestRunner.class)
public class NetCasesTest {

    static ShowLiuYaoForm chart(String question, String gua) {
        MainActivity.fillState(question, "", 2024, 5, 20, 10, 30, gua);
        return Robolectric.buildActivity(ShowLiuYaoForm.class).setup().get();
    }

    static void saveToNetwork(ShowLiuYaoForm form) {
        form.item1_boolean = false;
        form.item2_boolean = true;
        ShowLiuYaoForm.onSaveChoiceConfirmed(form);
    }

    static void clickPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void nonMemberIsRefused() {
        TestSupport.mountStorage();
        BackendServer.User u = TestSupport.signIn();
        MemberManager.memberState = 0;
        saveToNetwork(chart("问财", "311222"));
        assertEquals("升级会员可使用网络收藏功能", ShadowToast.getTextOfLatestToast());
        assertEquals(null, CollectionEndpoints.cases.get(u.id));
    }

    @Test
    public void memberSavesListsOpensEditsAndDeletes() {
        BackendServer.User u = TestSupport.makeMember();
        ShowLiuYaoForm first = chart("问财", "311222");
        LiuYaoState.categoryName = "相亲";
        saveToNetwork(first);
        assertTrue(idleUntil(() -> "网络收藏成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        saveToNetwork(chart("问官", "121212"));
        assertTrue(idleUntil(() -> CollectionEndpoints.cases.get(u.id).size() == 2, 10000));

        GuaNetListActivity list = Robolectric.buildActivity(GuaNetListActivity.class).setup().get();
        assertTrue(idleUntil(() -> GuaNetListActivity.sharedItems.size() == 2, 10000));
        list.listView.performItemClick(null, 1, 1);
        assertEquals("问财", LiuYaoState.name);
        assertEquals("311222", LiuYaoState.inputGua);
        assertEquals("相亲", LiuYaoState.categoryName);
        assertTrue(LiuYaoState.isEditing);

        ShowLiuYaoForm opened = Robolectric.buildActivity(ShowLiuYaoForm.class).setup().get();
        opened.updateQgName("问财运", "");
        assertTrue(idleUntil(() -> AppState.refreshCode == 9, 10000));
        List<Map<String, Object>> rows = CollectionEndpoints.cases.get(u.id);
        assertTrue(rows.get(1).get("c_content").toString().contains("问财运"));

        GuaNetListActivity.showItemMenu(list, 0);
        GuaNetListActivity.deleteRecord(list, 0);
        clickPositive();
        assertTrue(idleUntil(() -> GuaNetListActivity.sharedItems.size() == 1, 10000));
        assertEquals(1, rows.size());
        assertEquals("网络删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadDownloadAndTransfer() {
        BackendServer.User u = TestSupport.makeMember();
        CurrentDbHolder db = new CurrentDbHolder(RuntimeEnvironment.getApplication());
        for (String q : new String[]{"问财#", "问官#"}) {
            ContentValues v = new ContentValues();
            v.put("question_for", q);
            v.put("question_input", "311222");
            db.insert(v);
        }
        db.close();

        UploadCollectionForm form = Robolectric.buildActivity(UploadCollectionForm.class).setup().get();
        form.findViewById(R.id.upload_collection_upload_btn_tv).performClick();
        clickPositive();
        assertTrue(idleUntil(() -> ShadowToast.showedToast("上传成功"), 10000));
        assertTrue(CollectionEndpoints.backups.containsKey(u.id));

        form.findViewById(R.id.upload_collection_down_btn_tv).performClick();
        clickPositive();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "下载数据库是否和当前的数据库合并？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String copy = new StoragePaths().getDbPath("gua(1).sqlite");
        assertTrue(idleUntil(() -> new File(copy).exists(), 5000));
        assertEquals(2, rowCount(copy));

        CollectionMove move = Robolectric.buildActivity(CollectionMove.class).setup().get();
        CollectionMove.runExport(move);
        assertTrue(idleUntil(() -> "转出成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(CollectionEndpoints.transfers.containsKey(u.id));
        CollectionMove in = Robolectric.buildActivity(CollectionMove.class).setup().get();
        CollectionMove.runImport(in);
        assertTrue(idleUntil(() -> "转入完毕".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("转入成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing() && !in.isFinishing());
        clickPositive();
        assertTrue(idleUntil(in::isFinishing, 5000));
        assertTrue(!CollectionEndpoints.transfers.containsKey(u.id));
        assertEquals(2, rowCount(new StoragePaths().getDbPath(in.sqliteFileName)));
    }

    static int rowCount(String path) {
        CurrentDbHolder h = new CurrentDbHolder(path);
        Cursor c = h.query();
        int n = c.getCount();
        c.close();
        h.close();
        return n;
    }
}
