/*
 * Shows the comments on one practice post and handles posting, editing and deleting the user's own
 * comments. onCreate wires the views and adapter, initFromIntent reads the post id and sets the
 * comment URL and parameters, and loadInitial then starts a page request, reading a cached page
 * first when cacheKey is set. Pages are requested by page number; handleItemVisible fetches the
 * next page when a position past the loaded comments is reached. Each request first sets the
 * shared requestState field, and onRequestSuccess and onRequestFailure use it to decide how to
 * read the response. The static methods are entry points for the listener classes, and dialogs
 * store the chosen row in selectedIndex and commentId so the later response can update comments.
 */
package com.example.mls.mdsliuyao.us;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.ApiClient;
import app.analysis.net.AppState;
import app.analysis.net.AsyncActivity;
import app.analysis.net.FileHelper;
import app.analysis.net.ListAdapterBase;
import app.analysis.net.MemberManager;
import app.analysis.net.StoragePaths;
import app.analysis.net.UserSession;
import app.artic.popup.ArticDraftData;
import app.common.ToastUtils;
import app.ui.listeners.AppSharedState;
import app.ui.listeners.PracticePlListAdapter;
import app.ui.listeners.PracticePlListClickListener;
import app.ui.listeners.PracticePlListCloseListener;
import app.ui.listeners.PracticePlListDialogListener;
import app.ui.listeners.PracticePlListDialogOkListener;
import app.ui.listeners.PracticePlListEditListener;
import app.ui.listeners.PracticePlListItemListener;
import app.ui.listeners.PracticePlListSendListener;
import app.ui.listeners.PracticePlListUserNameListener;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Comments are kept as ArticDraftData: title holds the user name, author the user id, type the
 * comment id, content the text and timestamp the time in milliseconds.
 */
public class PracticePlList extends AsyncActivity {

    //列表控件
    public ListView              listView=null;
    //编辑控件
    public EditText              inputEdit;
    //提交按钮
    public TextView              inputClickView;
    //数据源适配器
    public ListAdapterBase       adapter;
    //评论内容
    public String                commentContent;
    //每页项数
    public int                   pageSize = 10;
    //第一页索引
    public int                   firstPageIndex = 0;
    //当前页码
    public int                   pageIndex = 0;
    //文章Id
    public int                   articleId = 0;
    //缓存关键字
    public String                cacheKey="";
    //Url地址
    public String                url ="";
    //参数地址
    public String                extraParams ="";
    //加载更多数据标志
    public Boolean               loadingMore=false;
    //数据表
    public ArrayList<Object>     comments=new ArrayList<Object>();
    //缓存路径帮助对象
    public StoragePaths keyHelper = new StoragePaths();
    //文件帮助对象
    public FileHelper responseHelper = new FileHelper();
    //跳过列表初始化
    public boolean               skipListSetup = false;
    //请求状态
    public int                   stateIdle = 0;
    /**
     * These four values tag the outgoing request; requestState holds only one, so starting a new
     * request replaces the tag of the previous one.
     */
    public int                   statePublish = 1;
    public int                   stateUpdate = 2;
    public int                   stateDelete = 3;
    //当前状态
    public int                   requestState = stateIdle;
    //使用网络数据
    public boolean               useServer = true;
    //用户标识
    public String ownerId                 = "";
    //存储对应dialog的控件
    public EditText              editDialogInput=null;
    //点击评论对应位次
    public int                   selectedIndex=0;
    //修改的文字
    public String                editedText="";
    //编辑评论Id
    public int                   commentId = 0;
    //模块名称
    public String                moduleName = "prac";

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //打开用户信息界面
    public final void openUserView(String userId){
        // The user id goes to UserView as the "u_id" extra.
        Intent it =new Intent(this,UserView.class);
        it.putExtra("u_id",userId);
        this.startActivity(it);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //提交评论内容
    public final void submitComment(){
        //如果没有登录就返回
        if(UserSession.requireLogin(this)==false){
            // The checks run in order: login, the shared write status, write permission, non-empty
            // trimmed text and the blocked-word filter. The first one that fails ends the method
            // without sending anything.
            return;
        }
        //如果评论被禁权返回
        if(AppSharedState.writeStatusValue==2){
            ToastUtils.show(this,"");
            return;
        }
        //如果针对发表文章被禁权返回
        if(MemberManager.checkAuthWrite(this)==false){
            return;
        }
        //取编辑内容
        commentContent= inputEdit.getEditableText().toString();
        // The text stays in commentContent because addLocalComment reads it after the server
        // confirms the post.
        if(commentContent ==null)
            return;
        //去除首尾空白
        commentContent=commentContent.trim();
        if(commentContent.length()<1)
            return;
        //验证留言长度
        if(commentContent.length()>801){
            // Trims overlong text before the blocked-word check and encoding.
            commentContent=commentContent.substring(0,800);
        }
        //验证被屏蔽的词
        if(ToastUtils.rejectText(this,"", commentContent))
            return;
        //设置参数
        String params = AppUtil.newBuilder("p_id=")
                .append(articleId)
                .append("&flag=ly&pl_content=")
                .append(AppUtil.formEncode(commentContent))
                .toString();
        //签名
        String signUrl= dataHelper.adcParamsWith(params);
        //提交留言地址
        String postUrl=dataHelper.practiceCommentsUrl();
        //判断是否签名正确
        if (signUrl==null){
            // A null result from adcParamsWith means signing failed, so the comment is not sent.
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        }
        //设置状态
        requestState = statePublish;
        //提交参数
        fetchWithDialog(postUrl,signUrl,"");
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //在列表中添加本地评论
    public final void addLocalComment(){
        //创建对象
        ArticDraftData draft = new ArticDraftData();
        //设置值
        draft.content = commentContent;
        // The server is not asked to reload the list. Instead a local entry is built from the
        // session user name and id, the current time and the pl_id returned by the server, which
        // onRequestSuccess has just stored in commentId.
        draft.title = UserSession.userName;
        if (draft.title == null)
            draft.title = "";
        draft.timestamp = System.currentTimeMillis();
        String avatar =UserSession.userId;
        draft.author = UserSession.userId;
        // Inserted at index 0 so the new comment appears at the top.
        draft.type = commentId;
        //插入最前面一条
        comments.add(0, draft);
        //刷新评论列表数据
        refreshAdapter();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //删除评论
    public final void deleteComment(int position) {
        //生成请求参数
        ApiClient urlBuilder = new ApiClient(this);
        // The body carries the post id, the given position value, ownerId, the "del" action and
        // moduleName.
        String postUrl= urlBuilder.updateArticlePlUrl();
        String postBody=urlBuilder.submitPlParams(AppUtil.newBuilder("").append(articleId).toString(),AppUtil.concat("",position),ownerId,"del",moduleName,"");
        //设置状态
        requestState = stateDelete;
        //提交参数
        fetchWithDialog(postUrl, postBody, "");
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //显示编辑框
    public static void showEditDialog(PracticePlList list,int position) {
        //保存选择的位次
        list.selectedIndex = position;
        //取编辑Id
        list.commentId = ((ArticDraftData) list.comments.get(position)).type;
        //取数据
        String editText=((ArticDraftData) list.comments.get(position)).content;
        //加载控件
        LayoutInflater inflater = list.getLayoutInflater();
        // The dialog's input is kept in editDialogInput so that submitEdit, run from the positive
        // button's listener, can read the edited text.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.updatepl, null);
        list.editDialogInput = (EditText) layout.findViewById(R.id.update_pl_input_et);
        //设置显示内容
        list.editDialogInput.setText(editText);
        //生成窗体
        AlertDialog.Builder builder = new AlertDialog.Builder(list);
        builder.setView(layout).setPositiveButton("", new PracticePlListDialogListener(list)).setNegativeButton("", null).show();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //创建MORE注释
    public static View createNoteView(PracticePlList list) {
        //取系统的布局实例化对象
        LinearLayout itemView = (LinearLayout) list.getLayoutInflater().inflate(R.layout.list_more_note_item, null);
        // The note row's text depends on loadingMore.
        TextView noteTv= (TextView) itemView.findViewById(R.id.list_more_note_tv);
        noteTv.setText(list.loadingMore?"":"");
        return itemView;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //提交编辑
    public static void submitEdit(PracticePlList list) {
        //取编辑内容
        list.editedText=list.editDialogInput.getEditableText().toString();
        // selectedIndex and commentId are set earlier by showEditDialog; this method only builds
        // the request, and the list is changed when the update succeeds.
        list.editedText=list.editedText.trim();
        if(list.editedText.length()<1)
            return;
        //验证留言长度
        if(list.editedText.length()>801){
            list.editedText=list.editedText.substring(0,800);
        }
        //验证被屏蔽的词
        if(ToastUtils.rejectText(list,"", list.editedText))
            return;

        //设置参数
        ApiClient urlBuilder = new ApiClient(list);
        String postUrl= urlBuilder.updateArticlePlUrl();
        String articleIdStr=AppUtil.newBuilder("").append(list.articleId).toString();
        // Unlike a new comment, the edit body is built by ApiClient.submitPlParams, with the post
        // id, comment id, ownerId, moduleName and the edited text.
        String commentIdStr=AppUtil.newBuilder("").append(list.commentId).toString();
        String postBody=urlBuilder.submitPlParams(articleIdStr,commentIdStr,list.ownerId,"",list.moduleName,list.editedText);

        //设置状态
        list.requestState = list.stateUpdate;
        //提交参数
        list.fetchWithDialog(postUrl, postBody, "");
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //打开本地数据
    public void loadInitial(){
        //请求是否成功标志
        boolean succed=false;
        //第一页的时候优先加载缓存
        if(this.getPageIndex()==this.firstPageIndex){
            //读取缓存数据
            String cacheConents=null;
            // Only the first page is read from cache, and only when cacheKey is non-empty. A
            // missing file, a null parse or an error code all fall through to the network request.
            if(cacheKey!=null&&cacheKey.length()>0){
                cacheConents=responseHelper.readFile(keyHelper.getTempPath(this.cacheKey));
            }
            //判断是否有数据
            if(cacheConents!=null){
                //解析缓存数据
                ArrayList<Object> cacheItems=parseComments(cacheConents);
                //判断解析出的对象是否有效
                if(cacheItems!=null){
                    //再判断当前的
                    if(comments!=null){
                        //打印缓存关键字
                        AppUtil.logAppend(AppUtil.newBuilder(""),this.cacheKey,"test");
                        //初始化当前评论表
                        comments.clear();
                        // Cached rows replace the current list in place, so the adapter, which was
                        // given this same list in onCreate, sees the change.
                        comments.addAll(cacheItems);
                    }
                    //刷新适配器
                    refreshAdapter();
                    //设置成功标志
                    succed=true;
                }
            }
        }
        //如果缓存列表打开失败，就直接去加载
        if(succed==false){
            // Without a usable cache, requestListFallback loads the page. After a cache hit,
            // requestList refreshes it. The two differ only in whether fetch or fetchWithDialog is
            // used in each branch.
            this.requestListFallback();
        }
        //否则去补充更新
        else{
            this.requestList();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //载入更多
    public static void handleItemVisible(PracticePlList list,int position){
        // A position inside comments selects that row. A position at or past the end loads the
        // next page. The loadingMore flag blocks a second page request until the current one
        // succeeds or fails.
        if(position<list.comments.size()){
            Object item = list.getItem(position);
            list.onItemSelected(item,position);
        }else if(list.loadingMore==false){
            //设置状态
            list.requestState = list.stateIdle;
            //修改标志
            list.loadingMore=true;
            //查找下一页的数据
            list.pageIndex=list.pageIndex+1;
            // requestState is reset to stateIdle first so the response is read as list data.
            // pageIndex is raised before the call because the request reads it: after page 0,
            // p_no=1 is asked for.
            list.requestList();
            //刷新界面
            list.refreshAdapter();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //解析发表列表的评论
    public final ArrayList<Object> parseComments(String jsString){
        // The whole page is dropped (null) on a non-zero r_code or on any missing or mistyped key,
        // since every field is read with a throwing getter.
        Log.v("test", "initViewByString:" + jsString);
        ArrayList<Object> items = new ArrayList<Object>();
        try {
            JSONObject json = new JSONObject(jsString);
            int rCode = json.getInt("r_code");
            if (rCode != 0) {
                UserSession.handleErrorCode(rCode,this);
                return null;
            }
            JSONArray jsMsgs = json.getJSONArray("r_page");
            int nLen = jsMsgs.length();
            for (int i = 0; i < nLen; i++) {
                JSONObject objItem = (JSONObject) jsMsgs.get(i);
                ArticDraftData draft = new ArticDraftData();
                draft.title = objItem.getString("u_name");
                objItem.getString("u_pnumber");
                objItem.getInt("u_level");
                draft.type =objItem.getInt("pl_id");
                draft.author = objItem.getString("u_id");
                draft.content = objItem.getString("pl_content");
                draft.timestamp = objItem.getLong("pl_time");
                //添加数据
                items.add(draft);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return items;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //显示删除确认框
    public static void showOptionsDialog(PracticePlList list,int position) {
        // The comment id and row are stored for PracticePlListDialogOkListener; a successful
        // delete then removes comments[selectedIndex].
        list.commentId=((ArticDraftData) list.comments.get(position)).type;
        list.selectedIndex = position;
        AlertDialog.Builder builder=AppUtil.createMessageDialog(list,"")
                .setPositiveButton("", new PracticePlListDialogOkListener(list))
                .setNegativeButton("", null);
        builder.show();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //关闭界面
    public static void closeActivity(PracticePlList list) {
        // Closes this screen.
        list.finish();
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //供监听器调用
    public static void callOpenUserView(PracticePlList list, String userId) {
        // Static bridges that let the listener classes call the instance methods.
        list.openUserView(userId);
    }

    public static void callSubmitComment(PracticePlList list) {
        list.submitComment();
    }

    public static void callDeleteComment(PracticePlList list, int position) {
        list.deleteComment(position);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //设置参数
    public void setExtraParams(String params) {
        // extraParams is placed before the paging fields by requestList and requestListFallback.
        this.extraParams=params;
    }
    //设置服务地址
    public void setUrl(String urlV){
        this.url=urlV;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //刷新数据源
    public void refreshAdapter(){
        // The adapter is created in onCreate, so calls made before that do nothing.
        if(this.adapter!=null){
            this.adapter.notifyDataSetChanged();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //取页码
    public int getPageIndex() {
        // Both request builders read the page number through this getter.
        return this.pageIndex;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //查找Item对象
    public Object getItem(int position) {
        int itemCount=this.comments.size();
        // Returns null for any position outside 0 to size-1.
        if(position>=0&&position<itemCount){
            Object item=this.comments.get(position);
            return item;
        }
        return null;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //选择ITEM
    public void onItemSelected(Object item,int index) {
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //在线加载文章
    public final void requestList(){
        //请求服务
        if(this.useServer){
            //取基地址
            String baseUrl=dataHelper.adcParams();
            // A null base from adcParams ends the request silently. Otherwise the parameters are
            // the base, extraParams and the paging fields; with pageSize 10 on page 2 the string
            // ends "&p_size=10&p_no=2".
            if(baseUrl==null)
                return;
            //加入数据块的长度
            if(this.extraParams!=null&&this.extraParams.length()>0){
                this.extraParams=AppUtil.newBuilder("").append(this.extraParams).toString();
            }
            //生成分页参数
            String params= AppUtil.newBuilder(baseUrl)
                    .append(this.extraParams)
                    .append("&p_size=")
                    .append(this.pageSize)
                    .append("&p_no=")
                    .append(this.getPageIndex())
                    .toString();
            // On the server branch requestList uses fetchWithDialog, while requestListFallback
            // uses fetch.
            fetchWithDialog(this.url, params, "");
        }
        //不使用基地址
        else{
            //加入数据块的长度
            if(this.extraParams!=null&&this.extraParams.length()>0){
                // The local branch joins extraParams through AppUtil.appendPair with "&" and then
                // appends the paging fields directly, with no base parameters.
                this.extraParams=AppUtil.appendPair(new StringBuilder(),this.extraParams, "&");
            }
            //生成分页参数
            String params=this.extraParams+"p_size="+ this.pageSize +"&p_no=" + this.getPageIndex();
            // On the local branch requestList uses fetch, while requestListFallback uses
            // fetchWithDialog.
            fetch(this.url,params);
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //缓存加载失败时加载文章
    public final void requestListFallback(){
        //请求服务
        if(this.useServer){
            //取基地址
            String baseUrl=dataHelper.adcParams();
            if(baseUrl==null)
                return;
            //加入数据块的长度
            if(this.extraParams!=null&&this.extraParams.length()>0){
                this.extraParams=AppUtil.newBuilder("").append(this.extraParams).toString();
            }
            //生成分页参数
            String params= AppUtil.newBuilder(baseUrl)
                    .append(this.extraParams)
                    .append("&p_size=")
                    .append(this.pageSize)
                    .append("&p_no=")
                    .append(this.getPageIndex())
                    .toString();
            fetch(this.url, params);
        }
        //不使用基地址
        else{
            //加入数据块的长度
            if(this.extraParams!=null&&this.extraParams.length()>0){
                this.extraParams=AppUtil.appendPair(new StringBuilder(),this.extraParams,"&");
            }
            //生成分页参数
            String params=this.extraParams+"p_size="+ this.pageSize +"&p_no=" + this.getPageIndex();
            fetchWithDialog(this.url,params,"");
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //使用本地数据源
    public void useLocalSource() {
        // initFromIntent calls this, so the comment screen takes the non-server branch of both
        // request methods.
        this.useServer=false;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //请求成功
    @Override
    public void onRequestSuccess() {
        //去解析文章列表
        if(this.requestState ==this.stateIdle){
            //取结果
            String result=this.getResult();
            //打印输出
            Log.v("test",result);
            //试着解析数据
            ArrayList<Object> arrayItems=result!=null?this.parseComments(result):null;
            //判断数据数量
            boolean succed=false;
            // showExtraItem is true when a full page arrives, for example 10 rows for pageSize 10,
            // and false for 7. A short page is taken to mean there is nothing more to load.
            if(arrayItems!=null){
                //如果返回的数量不少于请求的数量
                adapter.showExtraItem =arrayItems.size()>= pageSize;
                //用返回数据初始化自己的数据
                if(comments!=null){
                    //需要清空的情况
                    if (this.getPageIndex() == this.firstPageIndex) {
                        // The first page replaces the list, and later pages are appended after the
                        // rows already loaded.
                        comments.clear();
                    }
                    //添加数据
                    comments.addAll(arrayItems);
                }
                //设置成功标志
                succed = true;
                //缓存数据
                if(this.cacheKey!=null&&this.cacheKey.length()>=1){
                    // The raw response, not the parsed list, is written under cacheKey so that
                    // loadInitial can parse it again.
                    responseHelper.writeFile(result,keyHelper.getTempPath(this.cacheKey));
                }
            }
            //刷新数据源
            if(succed==false){
                //如果是读取更多的情况
                if(this.loadingMore){
                    // A failed next page lowers pageIndex again, so the next attempt asks for the
                    // same page.
                    this.pageIndex=this.pageIndex-1;
                    this.loadingMore=false;
                    this.refreshAdapter();
                }
            }else{
                //更新界面
                this.loadingMore=false;
                this.refreshAdapter();
            }
        }
        if(this.requestState ==this.statePublish){
            //取结果
            String result=this.getResult();
            // Publish success: count the post, clear the input, store the returned pl_id (0 if
            // absent, since optInt is used) and insert the comment locally.
            AppUtil.logVerbose("onPlSucced:",result,"test");
            //解析参数
            try {
                JSONObject json = new JSONObject(result);
                int rCode = json.getInt("r_code");
                if (rCode != 0) {
                    UserSession.handleErrorCode(rCode,this);
                    return;
                }
                //提示成功
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                //统计发表文章数量
                AppState.publishCount++;
                // Counters in AppState that are raised on every successful publish.
                AppState.publishTotal++;
                //清空输入框
                inputEdit.setText("");
                // Must be set before addLocalComment, which copies commentId into the new row.
                commentId = json.optInt("pl_id");
                //添加评论
                addLocalComment();
            } catch (Exception ex) {
                // A response that is not valid JSON, or has no r_code, ends up here, and no local
                // comment is added.
                AppUtil.showError(ex,this,"",Toast.LENGTH_SHORT);
            }
        }
        //处理修改成功的情况
        if(this.requestState ==this.stateUpdate){
            //取评论文本
            String result=this.getResult();
            // On success the edited text is written into the row stored by showEditDialog. The
            // index is checked against the list size because the list may have changed while the
            // request was running.
            AppUtil.logVerbose("onPlSucced:",result,"test");
            //解析参数
            try {
                JSONObject json = new JSONObject(result);
                int rCode = json.getInt("r_code");
                if (rCode != 0) {
                    UserSession.handleErrorCode(rCode,this);
                    return;
                }
                //提示成功
                Toast.makeText(this, "\u8bc4\u8bba\u4fee\u6539\u6210\u529f", Toast.LENGTH_SHORT).show();
                //修改列表中的内容
                if(selectedIndex<comments.size()){
                    ((ArticDraftData) comments.get(selectedIndex)).content=editedText;
                    //刷新反馈数据
                    refreshAdapter();
                }
            } catch (Exception ex) {
                // Parse errors are reported, and the row keeps its old text.
                AppUtil.showError(ex,this,"",Toast.LENGTH_SHORT);
            }
        }
        //删除
        if(this.requestState ==stateDelete){
            //取评论文本
            String result=this.getResult();
            // On success the row stored by showOptionsDialog is removed, with the same bounds
            // check before the change.
            AppUtil.logVerbose("onPlSucced:",result,"test");
            //解析参数
            try {
                JSONObject json = new JSONObject(result);
                int rCode = json.getInt("r_code");
                if (rCode != 0) {
                    UserSession.handleErrorCode(rCode,this);
                    return;
                }
                //提示成功
                Toast.makeText(this, "\u8bc4\u8bba\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
                //统计删除数量
                AppState.deleteCount++;
                // Counters in AppState that are raised on every successful delete.
                AppState.deleteTotal++;
                //清空输入框
                inputEdit.setText("");
                //删除列表中的内容
                if(selectedIndex<comments.size()){
                    // Later rows shift up by one, so any stored positions past this row no longer
                    // point to the same comments.
                    comments.remove(selectedIndex);
                    //刷新反馈数据
                    refreshAdapter();
                }
            } catch (Exception ex) {
                // Parse errors are reported, and the row stays in the list.
                AppUtil.showError(ex,this,"",Toast.LENGTH_SHORT);
            }
        }

    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //请求失败
    @Override
    public void onRequestFailure() {
        //去解析文章列表
        if(this.requestState ==this.stateIdle){
            //取消加载更多
            if(this.loadingMore){
                // As on an empty page, a failed next page rolls pageIndex back and clears
                // loadingMore so it can be retried.
                this.loadingMore=false;
                this.pageIndex=this.pageIndex-1;
                this.refreshAdapter();
            }
        }
        //处理推送不成功的情况
        if(this.requestState ==this.statePublish){
            // Publish, update and delete failures only show a toast, and the list is left as it
            // was.
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
        //处理修改不成功的情况
        if(this.requestState ==this.stateUpdate){
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
        //处理删除失败的情况
        if(this.requestState ==this.stateDelete){
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //创建ITEM视图
    public View createItemView(Object item,int position) {
        //取系统的布局实例化对象
        LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(
                R.layout.pl_list_item, null);
        //用户名
        TextView nameTv = (TextView) itemView.findViewById(R.id.pl_list_item_name_tv);
        // Each row is inflated fresh, so edit and delete stay hidden unless the check below shows
        // them.
        TextView contenTv = (TextView) itemView.findViewById(R.id.pl_list_item_content_tv);
        TextView timeTv = (TextView) itemView.findViewById(R.id.pl_list_item_time_tv);
        TextView updateTv = (TextView) itemView.findViewById(R.id.pl_list_item_update_tv);
        TextView delTv = (TextView) itemView.findViewById(R.id.pl_list_item_del_tv);
        //显示数据
        ArticDraftData draft = (ArticDraftData)item;
        String pjName=draft.title;
        //适量的用户名称
        if(pjName.length()>20){
            // A name longer than 20 characters goes through appendSubstring with the range 0 to
            // 19.
            pjName=AppUtil.appendSubstring(pjName,0,19,new StringBuilder(),"");
        }
        Date date = new Date(draft.timestamp);
        // Dates show minutes only, in the device's default time zone.
        SimpleDateFormat f=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        nameTv.setText(pjName);
        timeTv.setText(AppUtil.newBuilder("").append(f.format(date)).toString());
        contenTv.setText(draft.content);
        // This local ownerId holds the row's author and hides the field of the same name, which
        // stays unchanged.
        String ownerId=draft.author;
        // Tapping the name opens that author's profile through openUserView.
        nameTv.setOnClickListener(new PracticePlListUserNameListener(this,ownerId));
        // Only rows written by the signed-in user get edit and delete buttons, and the listeners
        // receive the row position.
        if(ownerId.equals(UserSession.userId)){
            updateTv.setVisibility(View.VISIBLE);
            delTv.setVisibility(View.VISIBLE);
            // The edit listener gets the row position, and the position is read back when the
            // dialog opens to find the comment id.
            updateTv.setOnClickListener(new PracticePlListEditListener(this, position));
            delTv.setOnClickListener(new PracticePlListClickListener(this,position));
        }
        //返回
        return itemView;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //创建界面
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The back button and send button are wired before the skipListSetup check, so they work
        // even when the list is not set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artic_pl_list);
        listView = (ListView) findViewById(R.id.artic_pl_slist_lv);
        TextView tv = (TextView) findViewById(R.id.share_sample_list_view_title_iv);
        ImageView backIv=(ImageView) findViewById(R.id.share_sample_list_view_back_iv);
        inputEdit = (EditText) findViewById(R.id.artic_pl_input_et);
        inputClickView = (TextView) findViewById(R.id.artic_pl_input_click_tv);
        //关闭界面
        backIv.setOnClickListener(new PracticePlListCloseListener(this));
        this.inputClickView.setOnClickListener(new PracticePlListSendListener(this));
        //创建适配器
        this.adapter = new PracticePlListAdapter(this,comments,this);
        //判断是否需要设置固定值
        if(skipListSetup)
            return;
        // With skipListSetup true, the method stops before the adapter is attached, the intent is
        // read and data is loaded.
        this.listView.setAdapter(adapter);
        //单击选择
        this.listView.setOnItemClickListener(new PracticePlListItemListener(this));
        //从Intent中初始化
        initFromIntent();
        //打开本地数据
        this.loadInitial();
    }
    //从Intent中初始化
    public void initFromIntent(){
        // A missing intent or a missing or negative p_id (default -1) shows a toast and returns.
        // In that case url and extraParams are left unchanged.
        Intent intent=this.getIntent();
        if(intent==null){
            Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
            return;
        }
        //取Id值
        this.articleId=intent.getIntExtra("p_id",-1);
        // -1 is the default when the intent has no "p_id".
        if(this.articleId<0){
            Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
            return;
        }
        //设置数据块
        this.useLocalSource();
        //设置参数
        this.setExtraParams("p_id="+this.articleId+"&flag=ly");
        //设置URL
        this.setUrl(dataHelper.queryPracticeCommentsUrl());
    }


}
