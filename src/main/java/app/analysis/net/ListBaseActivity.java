/*
 * Paged list screen built on AsyncActivity. It requests one page at a time, parses each response
 * into items through the subclass's parseList, and appends it, or replaces the list when the first
 * page comes back. refresh first shows a cached copy of the first page for the current keyword and
 * then reloads quietly; without a usable cache it reloads with a progress dialog. Tapping past the
 * items loads the next page: pageIndex is advanced first and rolled back if that load fails.
 */
package app.analysis.net;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mls.mdsliuyao.R;

import app.util.AppUtil;

import java.util.ArrayList;

public abstract class ListBaseActivity extends AsyncActivity 
{
	public ListView listView = null;
	public ListAdapterBase adapter;
	public int pageSize = 10;
	public int firstPage = 0;
	public int pageIndex = firstPage;
	public String keyword = "";
	public String url = "";
	public String params = "";
	/**
	 * True while a next-page request started by onItemClicked is pending; it blocks a second one
	 * and decides whether a failure rolls pageIndex back.
	 */
	public Boolean loadingMore = false;
	public ArrayList<Object> items = new ArrayList<>();
	public StoragePaths encoder = new StoragePaths();
	public FileHelper cacheStore = new FileHelper();
	public TextView titleView = null;
	public boolean noCache = false;
	public boolean cacheEnabled = true;

	public static void finishActivity(ListBaseActivity owner) {
		owner.finish(); 
	}

    /**
     * Positions inside items open that item; any position at or past items.size() is treated as
     * the footer row and loads the next page unless one is already loading.
     */
    public static void onItemClicked(ListBaseActivity owner, int position) {
    	if(position < owner.items.size())
		{
			owner.bindItem(owner.getItem(position), position);
		}
		else if(!owner.loadingMore)
		{
			owner.loadingMore = true;
			// Advanced before requestPage, which reads getPageIndex to build the request.
			owner.pageIndex++;
			owner.requestPage();
			owner.notifyDataChanged();
		}
	}

	public Object getItem(int position) {
		Object item = null;
		// Out-of-range positions, including negative ones, give null.
		if(position >=0 && position < items.size()){
			item = items.get(position);
		}
		return item;
	}

	public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setUrl(String newUrl) {
    	this.url = newUrl;
    }

    public void notifyDataChanged(){
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
    
	public abstract void loadData();

    public abstract ArrayList<Object> parseList(String result);

    public abstract void bindItem(Object iData, int position);

    public abstract View createItemView(Object iData, int type);

	@Override
	public void onRequestSuccess() {
		boolean success = false;
		String result = getResult();
		Log.v("test", "" + result);
		if(result != null)
		{
			ArrayList<Object> temp = parseList(result);
			if(temp!= null)
			{
				success = true;
			    adapter.showExtraItem = true;
			    // For example, with pageSize 10 and 7 parsed items the footer is hidden, which
			    // marks the last page.
			    if(temp.size() < pageSize)
			    {
			    	adapter.showExtraItem = false;
			    }
			    if(items != null )
			    {
			    	// Only the first page replaces the list; later pages append.
			    	if(getPageIndex() == firstPage)
				    {
				    	items.clear();
				    }
			    	items.addAll(temp);
			    }

				// cache the raw response; a failed write does not fail the request
				if(keyword != null && keyword.length() >= 1)
				{
					cacheStore.writeFile(result, encoder.getTempPath(this.keyword));
				}
			}
		}
		// A null result or a null parse counts as failure; only a pending next-page load is
		// undone, otherwise the method returns without redrawing.
		if(!success)
		{
			if(!this.loadingMore)
			{
				return;
			}
			pageIndex--;
		}
		loadingMore = false;
		notifyDataChanged();
	}

	@Override
	public void onRequestFailure() {
		if(loadingMore == true)
		{
			loadingMore = false;
			pageIndex--;
			notifyDataChanged();
		}
	}

	public void disableCache() {
		cacheEnabled = false;
	}

	public void refresh() {
		boolean success = false;
		// The cache is consulted only for the first page; later pages always go through the dialog
		// request.
		if(getPageIndex() == firstPage){
		    String cacheData = null;
		    if(keyword != null && keyword.length() >= 1)
		    {
				cacheData = cacheStore.readFile(encoder.getTempPath(this.keyword));
			}
		    if(cacheData != null)
			{
				ArrayList<Object> temp = parseList(cacheData);
				if(temp!= null)
				{
					success = true;
					if(items != null )
					{
						items.clear();
						items.addAll(temp);
					}
					notifyDataChanged();
				}
			}

			// cached data is shown, so reload quietly without a dialog
			if(success)
			{
				requestPage();
				return;
			}
		}
		requestPageWithDialog();
	}

	public void setTitleText(String title)
	{
		// Requires onCreate to have run; titleView is null until then.
		titleView.setText(title);
	}

	/**
	 * Builds the footer row that NoteListAdapter asks for; it is inflated anew on each call.
	 */
	public static View createMoreNoteView(ListBaseActivity ownerAdapter) {
		View view = null;
        String message = "";
		LayoutInflater inflater = ownerAdapter.getLayoutInflater();
		LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.list_more_note_item, null);
	
		TextView textView = (TextView)layout.findViewById(R.id.list_more_note_tv);
		if(ownerAdapter.loadingMore)
		{
			message = "";
		}
		else
		{
			message = "";
		}
		textView.setText(message);
		view = layout;

		return view;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_listrt);

        listView = (ListView) findViewById(R.id.activity_easyrt_listrt_view_lv);
        titleView = (TextView)findViewById(R.id.activity_easyrt_title_title_iv);
		ImageView btn = (ImageView)findViewById(R.id.activity_easyrt_title_back_iv);
		btn.setOnClickListener(new FinishClickListener(this));

		btn = (ImageView)findViewById(R.id.activity_easyrt_title_more_iv);
		btn.setOnClickListener(new RefreshClickListener(this));

        // The adapter receives items, so it is given the same list that onRequestSuccess and
        // refresh fill.
        adapter	 = new NoteListAdapter(this, items, this);
		// With noCache set, onCreate stops here: the adapter is never attached, initViews is not
		// called and nothing is loaded.
		if(noCache)
		{
			return;
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
        // Runs before refresh, so state set here is used by the first request.
        initViews();
		refresh();
	}

    public abstract void initViews();

    public final void requestPage() {
		String reqUrl;
		String params_temp;
		// cacheEnabled picks the request format. When it is true, the base comes from
		// dataHelper.adcParams with params and the paging pairs appended. After disableCache, only
		// the paging pairs are sent, with any params in front.
		if(cacheEnabled)
		{
			reqUrl = dataHelper.adcParams();

			if(reqUrl == null)
			{
				// Without a base no request is sent, loading is not set and no callback follows.
				return;
			}

			params_temp = "";
			if(this.params != null && this.params.length() > 0)
			{
				params_temp = this.params;
				params_temp = AppUtil.newBuilder("&").append(params_temp).toString();
			}

			reqUrl = AppUtil.newBuilder(reqUrl).append(params_temp).append("&p_size=")
					.append(pageSize).append("&p_no=").append(getPageIndex()).toString();

		}

		else {
			params_temp = "";
			if(this.params != null && this.params.length() > 0)
			{
				params_temp = this.params;
				params_temp = AppUtil.appendPair(new StringBuilder(), params_temp, "&");
			}

			// For example, with no params, pageSize 10 and pageIndex 2, the request text is
			// p_size=10&p_no=2.
			reqUrl = new StringBuilder().append(params_temp).append("p_size=")
					.append(pageSize).append("&p_no=").append(getPageIndex()).toString();
		}
		String content = reqUrl;
		fetch(url, content);
	}

	/**
	 * Builds the same request text as requestPage, but sends it through fetchWithDialog so a
	 * progress dialog shows until the response arrives.
	 */
	public final void requestPageWithDialog(){
		String reqUrl;
		String params_temp;
		if(cacheEnabled)
		{
			reqUrl = dataHelper.adcParams();

			if(reqUrl == null)
			{
				return;
			}

			params_temp = "";
			if(this.params != null && this.params.length() > 0)
			{
				params_temp = this.params;
				params_temp = AppUtil.newBuilder("&").append(params_temp).toString();
			}
			reqUrl = AppUtil.newBuilder(reqUrl).append(params_temp).append("&p_size=")
					.append(pageSize).append("&p_no=").append(getPageIndex()).toString();
		}
		else
		{
			params_temp = "";
			if(this.params != null && this.params.length() > 0)
			{
				params_temp = this.params;
				params_temp = AppUtil.appendPair(new StringBuilder(), params_temp, "&");
			}

			reqUrl = new StringBuilder().append(params_temp).append("p_size=")
					.append(pageSize).append("&p_no=").append(getPageIndex()).toString();
		}
		String content = reqUrl;
		String title = "";
		fetchWithDialog(url, content, title);
	}
}
