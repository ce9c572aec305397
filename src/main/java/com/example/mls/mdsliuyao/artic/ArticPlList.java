/*
 * Shows the comment list for one article and lets the signed-in user add, edit and delete their
 * own comments. onCreate reads the article id from the Intent and calls loadComments. loadComments
 * fills the list from a cached first page when there is one, otherwise it requests a page from the
 * server; the last list row pages forward. Every network reply comes back to onRequestSuccess or
 * onRequestFailure, which branch on opState. Edits and deletes go through a dialog that records
 * the row's position and pl_id in editingIndex and edittingPlid, and the reply handler then reads
 * those fields back.
 */
package com.example.mls.mdsliuyao.artic;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.artic.popup.ArticDraftData;
import app.artic.popup.ArticPlListAdapter;
import app.artic.popup.ArticPlListClearConfirmListener;
import app.artic.popup.ArticPlListDeleteConfirmListener;
import app.artic.popup.ArticPlListCloseClickListener;
import app.artic.popup.ArticPlListIndexClickListener;
import app.artic.popup.ArticPlListItemClickListener;
import app.artic.popup.ArticPlListPositionClickListener;
import app.artic.popup.ArticPlListPublishClickListener;
import app.artic.popup.ArticPlListTagClickListener;
import app.analysis.net.ApiClient;
import app.analysis.net.AppState;
import app.analysis.net.AsyncActivity;
import app.analysis.net.FileHelper;
import app.analysis.net.ListAdapterBase;
import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import app.common.ToastUtils;
import app.ui.listeners.AppSharedState;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;
import com.example.mls.mdsliuyao.us.UserView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

///文章评论
public class ArticPlList extends AsyncActivity {
    public ListView listView = null;
    //每一页获取评论的条数
    public int _pageSize = 10;
    //初始页码，客户端传入服务器的页码数值
    public int _initalPageIndex = 0;
    //当前页码，默认从0开始
    public int _pageIndex = 0;
    //文章id
    public int articId = 0;

    /**
     * Name of the temp file that caches the first page; when null or empty, loadComments skips the
     * cache read and onRequestSuccess skips the cache write.
     */
    public String _cacheKey = "";
    //加载入口url
    public String loadUrl = "";
    //入口参数
    public String _urlParams = "";
    //当前是否处于载入更多状体
    public Boolean ongoingLoadmore = false;

    /**
     * Its showExtraItem flag, set after each page loads, controls whether the trailing load-more
     * row is offered.
     */
    public ListAdapterBase listAdapter;
    //评论列表
    public ArrayList<Object> comments = new ArrayList<Object>();
    public EditText inputEdit;
    public TextView inputClickView;
    //点击发布的时候，得到用户评论的内容
    public String commentText;
    /**
     * Gives the temp path for _cacheKey; cacheStore reads and writes the cached JSON at that path.
     */
    public StoragePaths storagePaths = new StoragePaths();
    public FileHelper cacheStore = new FileHelper();
    //为true时不设置列表，也不加载数据
    public boolean skipSetup = false;
    //当前请求类型
    public int stateLoad = 0;
    public int stateAdd = 1;
    public int stateEdit = 2;
    public int stateDelete = 3;
    /**
     * Selects which branch of onRequestSuccess and onRequestFailure handles a reply; the add, edit
     * and delete senders set it just before fetching, and onListItemClick resets it to stateLoad.
     */
    public int opState = stateLoad;
    //为true时请求参数以CsTextLoader生成的前缀开头
    public boolean _useSignedUrl = true;
    /**
     * Passed to submitPlParams for both edits and deletes.
     */
    public String authToken = "";
    //评论所属类型
    public String artType = "artic";
    //修改评论对话框的输入框，正在修改的评论位置、内容和id
    public EditText editDialogInput = null;
    /**
     * Row position shared by the edit and delete flows; their success branches re-check it against
     * comments.size() before touching the list.
     */
    public int editingIndex = 0;
    public String editingText = "";
    /**
     * pl_id of the row picked for edit or delete; the add reply also overwrites it with the new
     * comment's pl_id, which insertLocalComment then stores in the prepended row.
     */
    public int edittingPlid = 0;

    public void setUrlParams(String ulrParams)
    {
        _urlParams = ulrParams;
    }

    public void setLoadUrl(String loadUrl)
    {
        this.loadUrl = loadUrl;
    }

    public int getPageIndex()
    {
        return _pageIndex;
    }


    /**
     * The reply is routed by opState, so only the branch for the request just sent runs; the add,
     * edit and delete replies all treat a non-zero r_code as an error that goes to
     * UserSession.handleErrorCode.
     */
    @Override
    public void onRequestSuccess()
    {
        //加载评论
        if (opState == stateLoad)
        {
            String result = getResult();
            Log.v("test", result);

            // A local list deliberately shadows the field so a failed parse leaves the shown
            // comments untouched.
            ArrayList<Object> comments = null;
            boolean success = false;
            if ((result != null) && ((comments = parseComments(result)) != null))
            {
                listAdapter.showExtraItem = true;
                //如果当前获取的评论数小于分页大小，说明已经没有数据了，设置为false
                if (comments.size() < _pageSize)
                {
                    // A short page ends paging: with _pageSize 10, a reply of 7 items hides the
                    // load-more row, and an empty r_page array (0 < 10) hides it too.
                    listAdapter.showExtraItem = false;
                }
                if (this.comments != null)
                {
                    // Page 0 replaces the list and later pages append, so a cached first page
                    // shown earlier is replaced by the fresh one rather than duplicated.
                    if (getPageIndex() == _initalPageIndex)
                    {
                        this.comments.clear();
                    }
                    this.comments.addAll(comments);
                }
                //将WEB的数据保存在缓存中
                if ((_cacheKey != null) && (_cacheKey.length() >= 1))
                {
                    // Only the raw reply that parsed successfully is cached, so loadComments later
                    // reads back a valid page.
                    cacheStore.writeFile(result, storagePaths.getTempPath(_cacheKey));
                }
                success = true;
            }


            if (!success)
            {
                if (ongoingLoadmore)
                {
                    // onListItemClick raised the page index before this request, so lowering it
                    // here makes the next tap ask for the same page again.
                    _pageIndex--;
                    ongoingLoadmore = false;
                    refreshList();
                }
            }
            else
            {
                ongoingLoadmore = false;
                refreshList();
            }
        }

        //添加评论
        if (opState == stateAdd)
        {
            String strResult = getResult();
            try
            {
                // A reply without r_code, or one that is not JSON, throws and ends in
                // AppUtil.showError instead of adding anything.
                JSONObject jObject = new JSONObject(strResult);
                int resultCode = jObject.getInt("r_code");
                if (resultCode != 0)
                {
                    UserSession.handleErrorCode(resultCode, this);
                }
                else
                {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    AppState.pendingCommentAdded++;
                    AppState.addedCommentsTotal++;
                    inputEdit.setText("");
                    // optInt yields 0 when pl_id is absent, so the locally inserted row would then
                    // carry pl_id 0.
                    edittingPlid = jObject.optInt("pl_id");
                    //添加评价，无需刷新，手动插入
                    insertLocalComment();
                }
            }
            catch (Exception e)
            {
                AppUtil.showError(e, this, "" , Toast.LENGTH_SHORT);
            }
        }
        //修改评论
        if (opState == stateEdit)
        {
            String strResult = getResult();
            AppUtil.logVerbose("onPlSucced:", strResult, "test");
            try
            {
                JSONObject jObject = new JSONObject(strResult);
                int resultCode = jObject.getInt("r_code");
                if (resultCode != 0)
                {
                    UserSession.handleErrorCode(resultCode, this);
                }
                else
                {
                    // On success the new text goes into author, the field parseComments fills from
                    // pl_content, so the row is updated without reloading the page.
                    Toast.makeText(this, "评论修改成功", Toast.LENGTH_SHORT).show();
                    //更新保存数据，重新绘制
                    if (editingIndex < comments.size())
                    {
                        ((ArticDraftData) (comments.get(editingIndex))).author = editingText;
                        refreshList();
                    }
                }
            }
            catch (Exception e)
            {
                AppUtil.showError(e, this, "" , Toast.LENGTH_SHORT);
            }
        }
        //删除评论
        if (opState == stateDelete)
        {
            String strResult = getResult();
            AppUtil.logVerbose("onPlSucced:", strResult, "test");
            try
            {
                JSONObject jObject = new JSONObject(strResult);
                int resultCode = jObject.getInt("r_code");
                if (resultCode != 0)
                {
                    UserSession.handleErrorCode(resultCode, this);
                }
                else
                {
                    Toast.makeText(this, "评论删除成功", Toast.LENGTH_SHORT).show();

                    AppState.pendingCommentRemoved++;
                    AppState.deletedCommentsTotal++;

                    inputEdit.setText("");
                    //删除当前选中数据，并且更新列表
                    if (editingIndex < comments.size())
                    {
                        // Removing by position relies on editingIndex still pointing at the row
                        // chosen in showCommentActions.
                        comments.remove(editingIndex);
                        refreshList();
                    }
                }
            }
            catch (Exception e)
            {
                AppUtil.showError(e, this, "" , Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Only a failed load-more changes state; a failed first load leaves the list as it was, and
     * add, edit or delete failures just show a toast.
     */
    @Override
    public void onRequestFailure()
    {
        //如果获取更多失败
        if (opState == stateLoad)
        {
            if (ongoingLoadmore)
            {
                ongoingLoadmore = false;

                // Restores the page index raised by onListItemClick so the same page is asked for
                // on the next tap.
                _pageIndex--;
                refreshList();
            }
        }

        if (opState == stateAdd)
        {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }

        if (opState == stateEdit)
        {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }

        if (opState == stateDelete)
        {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    //加载评论
    public void loadComments()
    {
        // Only the first page is read from cache; when the cache is used, the list is drawn at
        // once and a network refresh follows to replace it.
        boolean cacheSucceeded = false;
        //第一页优先从缓存获取
        if (getPageIndex() == _initalPageIndex)
        {
            // With no usable key the cached content is null, which skips straight to the network
            // request.
            String strCachedContent = ((_cacheKey != null) && (_cacheKey.length() >= 1)) ? cacheStore
                    .readFile(storagePaths.getTempPath(_cacheKey)) : null;
            ArrayList<Object> comments = null;
            if ((strCachedContent != null)
                    && ((comments = parseComments(strCachedContent)) != null))
            {

                if (this.comments != null) {
                    AppUtil.logAppend(AppUtil.newBuilder(""), _cacheKey, "test");
                    this.comments.clear();
                    this.comments.addAll(comments);
                }

                cacheSucceeded = true;
                refreshList();
            }
        }
        //缓存获取失败，就去异步获取
        if (cacheSucceeded == true)
        {
            // In unsigned mode refreshComments fetches without a progress dialog, so after a cache
            // hit the update happens quietly behind the visible list.
            refreshComments();
            return;
        }
        else
        {
            // In unsigned mode this first fetch shows a dialog, because nothing is on screen yet.
            requestComments();
        }
    }

    //插入本地数据
    public final void insertLocalComment()
    {

        // Builds a row with the same field mapping parseComments uses: title is the user name,
        // author is the comment text, type is pl_id and content is the user id.
        ArticDraftData articDraftData = new ArticDraftData();
        articDraftData.author = commentText;
        articDraftData.title = UserSession.userName;
        // An empty name stands in for a missing one so createCommentView can call length() on
        // title.
        if (articDraftData.title == null) {
            articDraftData.title = "";
        }
        articDraftData.timestamp = System.currentTimeMillis();
        articDraftData.type = edittingPlid;
        String loginId = UserSession.userId;
        articDraftData.content = UserSession.userId;
        // Prepended at index 0, so the new comment appears at the top without reloading the page.
        comments.add(0, articDraftData);
        refreshList();
    }

    //添加comment数据
    public View createCommentView(Object object, int position)
    {
        // Builds one row from a comment object, which must be an ArticDraftData; the position
        // passed in is captured by the edit and delete listeners.
        LinearLayout layoutFrameView = (LinearLayout) getLayoutInflater().inflate(
                R.layout.pl_list_item, null);
        TextView userNameView = (TextView) layoutFrameView
                .findViewById(R.id.pl_list_item_name_tv);
        TextView contViewTextView = (TextView) layoutFrameView
                .findViewById(R.id.pl_list_item_content_tv);
        TextView timeTextView = (TextView) layoutFrameView
                .findViewById(R.id.pl_list_item_time_tv);
        TextView mUpdateTextView = (TextView) layoutFrameView
                .findViewById(R.id.pl_list_item_update_tv);
        TextView mDeleteTextview = (TextView) layoutFrameView
                .findViewById(R.id.pl_list_item_del_tv);
        //数据对象
        ArticDraftData articDraftData = (ArticDraftData) object;
        //评论人名字
        String userName = articDraftData.title;
        // Names longer than 20 characters are shortened through AppUtil.appendSubstring with the
        // range 0 to 19.
        if (userName.length() > 20)
        {
            userName = AppUtil.appendSubstring(userName, 0, 19, new StringBuilder(), "");
        }
        //评论时间戳
        long commentTime = articDraftData.timestamp;
        // The timestamp is read as epoch milliseconds, both for server pl_time values and for the
        // local System.currentTimeMillis() value, and is shown in the device's time zone.
        Date date = new Date(commentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String commentTimeText = sdf.format(date);
        //评论人的id
        String commenterId = articDraftData.content;

        userNameView.setText(userName);
        timeTextView.setText("" + commentTimeText);
        contViewTextView.setText(articDraftData.author);
        //跳转到评论人的主页
        userNameView.setOnClickListener(new ArticPlListTagClickListener(this, commenterId));

        //只能对自己的评论进行修改和删除
        if (commenterId.equals(UserSession.userId))
        {
            // Edit and delete links are shown only when the row's user id equals the signed-in
            // user's id.
            mUpdateTextView.setVisibility(View.VISIBLE);
            mDeleteTextview.setVisibility(View.VISIBLE);
            //更新评论文本
            mUpdateTextView.setOnClickListener(new ArticPlListPositionClickListener(this, position));
            //删除评论
            mDeleteTextview.setOnClickListener(new ArticPlListIndexClickListener(this, position));
        }



        return layoutFrameView;
    }

    //点击评论项时调用
    public void onItemBound(Object object, int position)
    {
    }

    //点击列表项，点到最后的载入更多项时获取下一页
    public static void onListItemClick(ArticPlList list, int position)
    {
        // Positions below comments.size() are comment rows; any position at or beyond it is the
        // load-more row appended by the adapter.
        if (position < list.comments.size())
        {
            list.onItemBound(list.getComment(position), position);
        }
        else if (!list.ongoingLoadmore)
        {
            // The ongoingLoadmore check stops a second tap from skipping a page while a request is
            // still in flight; refreshList redraws the load-more row for the new state.
            list.opState = list.stateLoad;
            list.ongoingLoadmore = true;
            list._pageIndex++;
            list.refreshComments();
            list.refreshList();
        }
    }

    //载入更多
    public static View buildLoadMoreView(ArticPlList list)
    {
        LinearLayout loadmoreView = (LinearLayout) list.getLayoutInflater().inflate(
                R.layout.list_more_note_item, null);
        TextView loadmorTextView = (TextView) loadmoreView
                .findViewById(R.id.list_more_note_tv);
        // The row's label depends on ongoingLoadmore, so it reflects whether a load is running.
        loadmorTextView.setText(list.ongoingLoadmore.booleanValue() ? ""
                : "");
        return loadmoreView;
    }


    //对于指定的文章发送评论
    public final void submitNewComment()
    {
        // Each guard returns without a request and leaves opState unchanged, so the checks must
        // pass in order: login, write status, write permission, then the text checks.
        if (!(UserSession.requireLogin(this)))
        {
            return;
        }
        if (AppSharedState.writeStatusValue == 2)
        {
            ToastUtils.show(this, "");
            return;
        }
        //用户权限判断
        if (!(MemberManager.checkAuthWrite(this))) {
            return;
        }
        //得到用户发送的评论
        commentText = inputEdit.getEditableText().toString();

        if (commentText == null)
        {
            return;
        }

        // The trimmed text is stored back into commentText, which is what insertLocalComment later
        // shows.
        if ((commentText = commentText.trim()).length() < 1)
        {
            return;
        }

        // Comments longer than 800 characters are cut to their first 800 before sending, and the
        // same limit applies in sendUpdateRequest.
        if (commentText.length() > 800)
        {
            commentText = commentText.substring(0, 800);
        }

        if (ToastUtils.rejectText(this, "", commentText))
        {
            return;
        }
        //付给接口的data
        String userCommentParameters = "a_id=" + articId + "&pl_content=" + AppUtil.formEncode(commentText);
        // The form string looks like a_id=42&pl_content=<encoded text>; a null from adcParamsWith
        // stops the send with a toast.
        String encodeStrings = dataHelper.adcParamsWith(userCommentParameters);
        String apiPlUrl = dataHelper.articlePlLyUrl();
        //验证
        if (encodeStrings == null) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        // Set right before the fetch so the reply is handled by the add branch.
        opState = stateAdd;
        fetchWithDialog(apiPlUrl, encodeStrings, "");
    }

    //发布按钮
    public static void publishComment(ArticPlList list)
    {
        list.submitNewComment();
    }

    //修改确定
    public static void sendUpdateRequest(ArticPlList list)
    {
        // Reads the dialog opened by showEditDialog, so editDialogInput, editingIndex and
        // edittingPlid must already have been set there.
        list.editingText = list.editDialogInput.getEditableText().toString();
        list.editingText = list.editingText.trim();
        // Text that is empty after trimming ends the update silently, with no request and no
        // message.
        if (list.editingText.length() >= 1)
        {
            if (list.editingText.length() > 800) {
                list.editingText = list.editingText.substring(0, 800);
            }
            if (!ToastUtils.rejectText(list, "", list.editingText))
            {
                String plIdText = AppUtil.newBuilder("").append(list.edittingPlid).toString();
                String pl_contents = list.editingText;
                ApiClient apiClient = new ApiClient(list);
                //得到API地址
                String url = apiClient.updateArticlePlUrl();
                String articleIdText = AppUtil.newBuilder("").append(list.articId).toString();
                // Edit and delete share updateArticlePlUrl and submitPlParams; an edit passes an
                // empty action and the new text.
                String data_encry = apiClient.submitPlParams(articleIdText, plIdText, list.authToken, "", list.artType, pl_contents);

                list.opState = list.stateEdit;
                list.fetchWithDialog(url, data_encry, "");
            }
        }
    }

    //发送删除请求
    public final void sendDeleteRequest(int plId)
    {
        // Deletes the comment with the given pl_id through the same endpoint as edits, with the
        // action "del" and empty content.
        ApiClient apiClient = new ApiClient(this);
        String url = apiClient.updateArticlePlUrl();

        String articleIdText = AppUtil.newBuilder("").append(articId).toString();
        String plIdText = AppUtil.concat("", plId);

        // The reply handler removes the row at editingIndex, which showCommentActions set beside
        // edittingPlid.
        String data_encry = apiClient.submitPlParams(articleIdText, plIdText, authToken, "del", artType, "");

        opState = stateDelete;
        fetchWithDialog(url, data_encry, "");
    }

    //删除确定
    public static void deleteComment(ArticPlList list, int plId)
    {
        list.sendDeleteRequest(plId);
    }

    //刷新列表，获取当前页的评论
    public final void refreshComments()
    {
        // Sends a request for the page at getPageIndex(); in unsigned mode it fetches without a
        // dialog, and in signed mode with one.
        if (!(_useSignedUrl))
        {
            String params = _urlParams;
            if ((_urlParams != null) && (_urlParams.length() > 0)) {
                params = AppUtil.appendPair(new StringBuilder(), _urlParams, "&");
            }
            String url = (params) + "p_size=" + _pageSize + "&p_no=" + getPageIndex();
            fetch(loadUrl, url);
            return;
        }
        String token;
        // A null signed prefix drops the request silently, and ongoingLoadmore then stays true.
        if ((token = dataHelper.adcParams()) == null)
        {
            return;
        }

        if ((_urlParams != null) && (_urlParams.length() > 0)) {
            _urlParams = AppUtil.newBuilder("").append(_urlParams).toString();
        }

        String url = token + _urlParams + "&p_size=" + _pageSize + "&p_no=" +
                getPageIndex();
        // The query is the signed prefix, the stored params, then p_size and p_no; with page 2 and
        // size 10 it ends in &p_size=10&p_no=2.
        fetchWithDialog(loadUrl, url, "");
    }

    /**
     * Builds the same query as refreshComments but with the dialog choice reversed: a dialog in
     * unsigned mode, none in signed mode.
     */
    public final void requestComments()
    {
        if (!(_useSignedUrl))
        {
            String params = _urlParams;
            if ((_urlParams != null) && (_urlParams.length() > 0))
            {
                params = AppUtil.appendPair(new StringBuilder(), _urlParams, "&");
            }

            String url = (params) + "p_size=" + _pageSize + "&p_no=" + getPageIndex();
            // Unsigned query: the params as returned by AppUtil.appendPair, followed by p_size and
            // p_no.
            fetchWithDialog(loadUrl, url, "");
            return;
        }

        String str;
        if ((str = dataHelper.adcParams()) == null)
        {
            return;
        }
        if ((_urlParams != null) && (_urlParams.length() > 0))
        {
            _urlParams = AppUtil.newBuilder("").append(_urlParams).toString();
        }

        String url = str + _urlParams + "&p_size=" + _pageSize + "&p_no=" + getPageIndex();
        fetch(loadUrl, url);
    }

    public void refreshList()
    {
        // Redraws from the shared comments list, and does nothing before onCreate has created the
        // adapter.
        if (listAdapter != null)
        {
            listAdapter.notifyDataSetChanged();
        }
    }

    public final void startUserActivity(String userId)
    {
        Intent intent = new Intent(this, UserView.class);
        // UserView receives the commenter's id in the u_id extra.
        intent.putExtra("u_id", userId);
        startActivity(intent);
    }

    //跳转到评论人的主页
    public static void openUserView(ArticPlList list, String userId)
    {
        list.startUserActivity(userId);
    }

    /**
     * Turns a reply into rows; it returns null on a non-zero r_code or on any parse error, and
     * callers read null as failure.
     */
    public final ArrayList<Object> parseComments(String strJSON)
    {
        Log.v("test", (new StringBuilder("initViewByString:")).append(strJSON).toString());
        ArrayList<Object> comments = new ArrayList<Object>();
        try
        {
            JSONObject jObject = new JSONObject(strJSON);

            int resultCode = jObject.getInt("r_code");
            if (resultCode != 0)
            {
                UserSession.handleErrorCode(resultCode, this);
                return null;
            }
            // A reply without an r_page array throws, and the catch returns null.
            JSONArray jArraypage = jObject.getJSONArray("r_page");
            int i = 0;
            while (i < jArraypage.length())
            {
                JSONObject jItem = (JSONObject) jArraypage.get(i);

                ArticDraftData articDraftData = new ArticDraftData();
                articDraftData.title = jItem.getString("u_name");
                // u_pnumber and u_level are read but not kept, yet a missing one still throws and
                // discards the whole page.
                jItem.getString("u_pnumber");
                jItem.getInt("u_level");
                articDraftData.type =  jItem.getInt("pl_id");
                articDraftData.content = jItem.getString("u_id");
                articDraftData.author = jItem.getString("pl_content");
                articDraftData.timestamp = jItem.getLong("pl_time");

                comments.add(articDraftData);
                ++i;
            }
            return comments; }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Reached only through the catch, so one malformed item discards every item on the page.
        return null;
    }


    //获取评论
    public Object getComment(int position)
    {
        // Out-of-range positions, such as the load-more row, give null instead of throwing.
        if ((position >= 0) && (position < comments.size()))
        {
            return comments.get(position);
        }
        return null;
    }

    //显示修改评论对话框
    public static void showEditDialog(ArticPlList list, int position)
    {
        // Saves the row's position and pl_id for sendUpdateRequest and the edit reply, and fills
        // the dialog with the current text.
        list.editingIndex = position;
        list.edittingPlid = ((ArticDraftData) list.comments.get(position)).type;// pl_id
        String editingContent = ((ArticDraftData) list.comments.get(position)).author;//pl_content
        LinearLayout editDialogLayout = (LinearLayout) list.getLayoutInflater().inflate(R.layout.updatepl, null);
        list.editDialogInput = (EditText) editDialogLayout.findViewById(R.id.update_pl_input_et);
        list.editDialogInput.setText(editingContent);
        new AlertDialog.Builder(list).setView(editDialogLayout)
                .setPositiveButton("确定", new ArticPlListClearConfirmListener(list))
                .setNegativeButton("取消", null)
                .show();
    }

    //删除显示
    public static void showCommentActions(ArticPlList list, int position)
    {
        // Saves the row's pl_id and position for the delete request and for removing the row after
        // success.
        list.edittingPlid = ((ArticDraftData) list.comments.get(position)).type;
        list.editingIndex = position;
        AppUtil.createMessageDialog(list, "").setPositiveButton("确定", new ArticPlListDeleteConfirmListener(list))
                .setNegativeButton("取消", null)
                .show();

    }

    //从Intent中读取文章id并设置加载地址
    public void initFromIntent()
    {
        Intent intent = getIntent();
        if (intent == null) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing a_id extra defaults to -1, which the negative check turns into a toast.
        articId = intent.getIntExtra("a_id", -1);
        if (articId < 0) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        // Switches loading to the plain, unsigned query form built from a_id.
        useUnsignedUrl();
        setUrlParams("a_id=" + articId);
        setLoadUrl(dataHelper.queryArticlePlLyUrl());
    }

    public void useUnsignedUrl()
    {
        _useSignedUrl = false;
    }

    //页面创建
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artic_pl_list);

        listView = (ListView) findViewById(R.id.artic_pl_slist_lv);
        TextView titleTextView = (TextView) findViewById(R.id.share_sample_list_view_title_iv);
        ImageView backImageView = (ImageView)  findViewById(R.id.share_sample_list_view_back_iv);
        inputEdit = (EditText) findViewById(R.id.artic_pl_input_et);
        inputClickView = (TextView) findViewById(R.id.artic_pl_input_click_tv);

        //返回鈕
        backImageView.setOnClickListener(new ArticPlListCloseClickListener(this));
        //发布
        inputClickView.setOnClickListener(new ArticPlListPublishClickListener(this));

        // The adapter shares the comments list, so any change to that list shows after
        // notifyDataSetChanged.
        listAdapter = new ArticPlListAdapter(this, comments, this);


        // When skipSetup is true the adapter is built but never attached, and nothing is loaded.
        if (skipSetup == true)
        {
            return;
        }


        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new ArticPlListItemClickListener(this));
        //查找数据
        initFromIntent();
        loadComments();
    }

    //返回
    public static void closeActivity(ArticPlList list)
    {
        // 返回到之前的页面
        list.finish();
    }


}
