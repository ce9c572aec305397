/*
 * Abstract paged list screen with a title bar; its rows are held per instance in items and shown
 * through PagedListAdapter. onCreate attaches the adapter and row listener, then runs initViews
 * and initialLoad, which shows cached first-page JSON when present before requesting fresh data.
 * Responses from the inherited fetch helpers come back through onRequestSuccess, which parses them
 * with parseItems and replaces or appends items. onRequestFailure undoes a pending page advance.
 * The static onItemSelected either hands a row to bindItem or, for the footer row, requests the
 * next page.
 */
package app.analysis.net;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.util.ArrayList;

public abstract class PagedListActivity extends AsyncActivity {

    public ListAdapterBase adapter;
    public ListView listView = null;
    /**
     * Sent as p_size; a parsed page with fewer items hides the load-more footer.
     */
    public int pageSize = 10;
    public int startPage = 0;
    public int pageIndex = 0;
    /**
     * When non-empty, names the temp file read by initialLoad and written after every successfully
     * parsed response.
     */
    public String cacheKey = "";
    public String requestUrl = "";
    public String extraParams = "";
    /**
     * Set while a footer-triggered request is pending; it blocks further footer requests and
     * decides whether a failure rolls pageIndex back.
     */
    public Boolean loadingMore = false;
    /**
     * Handed to the adapter by reference, so changes show after notifyDataChanged. Its contents
     * are replaced on the start page and appended to otherwise.
     */
    public ArrayList<Object> items = new ArrayList<Object>();
    public StoragePaths fileStore = new StoragePaths();
    public FileHelper cacheWriter = new FileHelper();
    public TextView titleView = null;
    public boolean skipLoad = false;
    public boolean useNetwork = true;

    public abstract void initViews();

    public abstract ArrayList<Object> parseItems(String responseJson);

    public abstract void bindItem(Object item, int index);

    public abstract View createItemView(Object item, int index);

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns null for out-of-range indexes, such as the footer position just past the last item.
     */
    public Object getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    public void setRequestUrl(String url) {
        requestUrl = url;
    }

    /**
     * Works only after onCreate has looked up titleView; before that, titleView is null.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setExtraParams(String params) {
        extraParams = params;
    }

    public void setCacheKey(String key) {
        cacheKey = key;
    }

    /**
     * Does not notify the adapter; call notifyDataChanged afterwards to refresh the list.
     */
    public void removeItem(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
        }
    }

    @Override
    public void onRequestFailure() {
        if (loadingMore) {
            loadingMore = false;
            pageIndex--;
            notifyDataChanged();
        }
    }

    @Override
    public void onRequestSuccess() {
        String jsonResponse = getResult();
        // Logs the raw response under the tag test; a null response is logged as the text null.
        Log.v("test", String.valueOf(jsonResponse));

        boolean parsed = false;

        if (jsonResponse != null) {
            parsed = true;
            ArrayList<Object> parsedItems = parseItems(jsonResponse);

            if (parsedItems == null) {
                parsed = false;
            } else {
                adapter.showExtraItem = true;
                // With pageSize 10, a page of 7 items hides the footer, while a full page of 10
                // keeps it.
                if (parsedItems.size() < pageSize) {
                    adapter.showExtraItem = false;
                }

                if (items != null) {
                    // A response for startPage replaces the list, including items restored from
                    // the cache by initialLoad.
                    if (getPageIndex() == startPage) {
                        items.clear();
                    }
                    items.addAll(parsedItems);
                }

                if (cacheKey != null && cacheKey.length() >= 1) {
                    cacheWriter.writeFile(jsonResponse, fileStore.getTempPath(cacheKey));
                }
            }
        }

        // On a null or unparseable response, a footer load rolls pageIndex back and redraws. Any
        // other load returns without touching the list or the adapter.
        if (!parsed) {
            if (loadingMore) {
                pageIndex--;
                loadingMore = false;
            } else {
                return;
            }
        }

        loadingMore = false;
        notifyDataChanged();
    }

    /**
     * The cache is read only on startPage with a non-empty cacheKey. If it parses, the cached
     * items show immediately and the refresh goes through loadNextPageWithProgress; otherwise
     * loadNextPage runs.
     */
    public void initialLoad() {
        boolean loadedFromFile = false;

        if (getPageIndex() == startPage) {
            String cachedContent = null;

            if (cacheKey != null && cacheKey.length() >= 1) {
                cachedContent = cacheWriter.readFile(fileStore.getTempPath(cacheKey));
            }

            if (cachedContent != null) {
                ArrayList<Object> cachedItems = parseItems(cachedContent);
                if (cachedItems != null) {
                    if (items != null) {
                        AppUtil.logAppend(AppUtil.newBuilder("loadfromfile "), cacheKey, "test");
                        items.clear();
                        items.addAll(cachedItems);
                    }
                    loadedFromFile = true;
                    notifyDataChanged();
                }
            }
        }

        if (loadedFromFile) {
            loadNextPageWithProgress();
        } else {
            loadNextPage();
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_share_list_view);

        listView = (ListView) findViewById(R.id.share_sample_list_view_slist_lv);
        titleView = (TextView) findViewById(R.id.share_sample_list_view_title_iv);
        ImageView backIcon = (ImageView) findViewById(R.id.share_sample_list_view_back_iv);

        backIcon.setOnClickListener(new PagedBackClickListener(this));
        adapter = new PagedListAdapter(this, items, this);

        // With skipLoad set, the adapter exists but is never attached, and no views are
        // initialised or loaded.
        if (!skipLoad) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new PagedItemClickListener(this));

            // initViews runs first so a subclass can set requestUrl, extraParams, cacheKey or the
            // title before the first request.
            initViews();
            initialLoad();
        }
    }

    /**
     * Positions within items go to bindItem, and any position at or beyond the size is the footer.
     * A footer tap while loadingMore is set is ignored. Otherwise pageIndex advances, the request
     * starts, and notifyDataChanged redraws the footer with its loading text.
     */
    public static void onItemSelected(PagedListActivity activity, int position) {
        if (position < activity.items.size()) {
            activity.bindItem(activity.getItem(position), position);
        } else if (!activity.loadingMore) {
            activity.loadingMore = true;
            activity.pageIndex = activity.pageIndex + 1;
            activity.loadNextPageWithProgress();
            activity.notifyDataChanged();
        }
    }

    public static void finishActivity(PagedListActivity activity) {
        activity.finish();
    }

    /**
     * Used by PagedListAdapter for the footer row; the text reflects loadingMore at the time the
     * adapter asks for the view.
     */
    public static View createLoadMoreFooter(PagedListActivity activity) {
        LinearLayout itemView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.list_more_note_item, null);
        TextView footerText = (TextView) itemView.findViewById(R.id.list_more_note_tv);

        if (activity.loadingMore) {
            footerText.setText("加载...");
        } else {
            footerText.setText("更多");
        }

        return itemView;
    }

    /**
     * Without a progress dialog when useNetwork is true: the query is adcParams(), then an
     * ampersand plus extraParams if non-empty, then p_size and p_no. Nothing is sent if
     * adcParams() returns null. In local mode it uses the appendPair form and shows a dialog
     * through fetchWithDialog.
     */
    public final void loadNextPage() {
        String joined = extraParams;
        if (useNetwork) {
            String baseUrl = dataHelper.adcParams();
            if (baseUrl != null) {
                if (extraParams != null && extraParams.length() > 0) {
                    joined = AppUtil.newBuilder("&").append(extraParams).toString();
                }

                String fullUrl = AppUtil.newBuilder(baseUrl)
                        .append(joined)
                        .append("&p_size=")
                        .append(pageSize)
                        .append("&p_no=")
                        .append(getPageIndex())
                        .toString();
                fetch(requestUrl, fullUrl);
            }
        } else {
            if (extraParams != null && extraParams.length() > 0) {
                joined = AppUtil.appendPair(new StringBuilder(), extraParams, "&");
            }

            String dataParams = joined + "p_size=" + pageSize + "&p_no=" + getPageIndex();
            fetchWithDialog(requestUrl, dataParams, "正在加载...");
        }
    }

    /**
     * Builds the same query as loadNextPage with the dialog use swapped. For example, base b,
     * extraParams k=1, pageSize 10 and page 3 give b&k=1&p_size=10&p_no=3, sent with a progress
     * dialog when useNetwork is true. Without useNetwork it is sent by plain fetch.
     */
    public final void loadNextPageWithProgress() {
        String joined = extraParams;
        if (useNetwork) {
            String baseUrl = dataHelper.adcParams();
            if (baseUrl != null) {
                if (extraParams != null && extraParams.length() > 0) {
                    joined = AppUtil.newBuilder("&").append(extraParams).toString();
                }

                String fullUrl = AppUtil.newBuilder(baseUrl)
                        .append(joined)
                        .append("&p_size=")
                        .append(pageSize)
                        .append("&p_no=")
                        .append(getPageIndex())
                        .toString();
                fetchWithDialog(requestUrl, fullUrl, "正在加载...");
            }
        } else {
            if (extraParams != null && extraParams.length() > 0) {
                joined = AppUtil.appendPair(new StringBuilder(), extraParams, "&");
            }

            String dataParams = joined + "p_size=" + pageSize + "&p_no=" + getPageIndex();
            fetch(requestUrl, dataParams);
        }
    }

    public void disableNetwork() {
        useNetwork = false;
    }
}
