/*
 * Abstract paged list screen whose rows live in the static sharedItems, so every instance and its
 * CollectionPagedAdapter share one list. onCreate wires the layout and adapter, then runs
 * initViews and initialLoad, which shows cached first-page JSON if present and then requests fresh
 * data. Results arrive in onRequestSuccess or onRequestFailure: in mode 0 parsed pages are stored,
 * and in mode 1 control passes to loadCollections or loadSecondaryData. Tapping the footer row
 * advances pageIndex and loads the next page, while loadingMore blocks overlapping requests.
 */
package app.analysis.net;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.util.ArrayList;

public abstract class CollectionListActivity extends AsyncActivity {

    public ListAdapterBase adapter;
    public ListView listView = null;
    /**
     * Sent as p_size; a parsed page shorter than this hides the load-more footer.
     */
    public int pageSize = 10;
    /**
     * First page index. A response for this page replaces the list instead of appending to it, and
     * the file cache is only read when pageIndex equals it.
     */
    public int startPage = 0;
    public int pageIndex = 0;
    /**
     * When non-empty, names the temp file that initialLoad reads and that every successfully
     * parsed mode-0 response is written to. An empty or null value disables caching.
     */
    public String cacheKey = "";
    public String requestUrl = "";
    public String extraParams = "";
    /**
     * True while a footer-triggered page request is pending. It selects the footer text and tells
     * the result handlers whether to roll pageIndex back.
     */
    public Boolean loadingMore = false;
    public StoragePaths fileStore = new StoragePaths();
    public FileHelper cacheWriter = new FileHelper();
    public boolean skipLoad = false;
    /**
     * Chooses how the query is built and which of the two load methods shows a progress dialog; it
     * is cleared only by disableNetwork.
     */
    public boolean useNetwork = true;
    /**
     * 0 handles request results as list pages, and 1 hands them to loadCollections or
     * loadSecondaryData. onCreate resets it to 0.
     */
    public int mode;

    /**
     * Static, so its contents outlive the activity and are shared by every subclass instance. It
     * is replaced on the start page or emptied by clearSharedItems.
     */
    public static ArrayList<Object> sharedItems = new ArrayList<Object>();

    public abstract void initViews();

    public abstract ArrayList<Object> parseItems(String responseJson);

    public abstract View createItemView(Object item, int position);

    public abstract void bindItem(Object item, int position);

    public abstract void loadCollections();

    public abstract void loadSecondaryData();

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns null for out-of-range indexes, including the footer position past the last item.
     */
    public Object getItem(int index) {
        if (index < 0 || index >= sharedItems.size()) {
            return null;
        }
        return sharedItems.get(index);
    }

    public void setRequestUrl(String url) {
        requestUrl = url;
    }

    public void setExtraParams(String params) {
        extraParams = params;
    }

    public void setModeOne() {
        mode = 1;
    }

    public void setModeList() {
        mode = 0;
    }

    /**
     * Does not notify the adapter; call notifyDataChanged afterwards to refresh the list.
     */
    public void removeItem(int index) {
        if (index >= 0 && index < sharedItems.size()) {
            sharedItems.remove(index);
        }
    }

    /**
     * Restarts paging: the page goes back to startPage, the list is emptied, and the first page is
     * requested through loadNextPage.
     */
    public void resetToStart() {
        pageIndex = startPage;
        clearSharedItems();
        loadNextPage();
    }

    public void clearSharedItems() {
        if (sharedItems != null) {
            sharedItems.clear();
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFailure() {
        if (mode == 0) {
            if (loadingMore) {
                loadingMore = false;
                pageIndex--;
                notifyDataChanged();
            }
        } else if (mode == 1) {
            loadSecondaryData();
        }
    }

    @Override
    public void onRequestSuccess() {
        if (mode == 0) {
            String jsonResponse = getResult();
            boolean parsed = false;

            if (jsonResponse != null) {
                parsed = true;
                ArrayList<Object> parsedItems = parseItems(jsonResponse);

                if (parsedItems == null) {
                    parsed = false;
                } else {
                    adapter.showExtraItem = true;
                    // A short page is taken as the last one. With pageSize 10, a page of 7 items
                    // hides the footer, while exactly 10 items keeps it.
                    if (parsedItems.size() < pageSize) {
                        adapter.showExtraItem = false;
                    }

                    if (sharedItems != null) {
                        // A response for startPage replaces whatever is shown, including items
                        // restored from the cache by initialLoad.
                        if (getPageIndex() == startPage) {
                            sharedItems.clear();
                        }
                        sharedItems.addAll(parsedItems);
                    }

                    if (cacheKey != null && cacheKey.length() >= 1) {
                        cacheWriter.writeFile(jsonResponse, fileStore.getTempPath(cacheKey));
                    }
                }
            }

            // A null or unparseable response during a footer load rolls pageIndex back and falls
            // through to redraw. During any other load it returns without touching the list or the
            // adapter.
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
        } else if (mode == 1) {
            // In mode 1, getResult is not read; success only triggers loadCollections.
            loadCollections();
        }
    }

    /**
     * The cache is read only when pageIndex equals startPage and cacheKey is non-empty. If the
     * cached JSON parses, the list shows it at once and the refresh goes through
     * loadNextPageWithProgress; otherwise loadNextPage runs.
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
                    if (sharedItems != null) {
                        AppUtil.logAppend(AppUtil.newBuilder("loadfromfile "), cacheKey, "test");
                        sharedItems.clear();
                        sharedItems.addAll(cachedItems);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_net_collection_list_form);

        // Any mode set before onCreate is overwritten here, so a subclass that wants mode 1 has to
        // switch later, for example in initViews.
        mode = 0;
        listView = (ListView) findViewById(R.id.userlist_userlist_lv);
        TextView titleView = (TextView) findViewById(R.id.userlist_title_back_title_tv);
        ImageView backIcon = (ImageView) findViewById(R.id.userlist_title_back_iv);

        backIcon.setOnClickListener(new CollectionBackClickListener(this));
        adapter = new CollectionPagedAdapter(this, sharedItems, this);

        // With skipLoad set, the adapter is created but never attached, and neither initViews nor
        // initialLoad runs.
        if (skipLoad) return;

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CollectionItemClickListener(this));

        // initViews runs before initialLoad so a subclass can set requestUrl, extraParams,
        // cacheKey or mode before the first request is built.
        initViews();
        initialLoad();
    }

    /**
     * With useNetwork, the query starts from dataHelper.adcParams(), and nothing is sent if that
     * returns null. A non-empty extraParams is prefixed with an ampersand. For example, base b
     * with extraParams k=1, pageSize 10 and page 2 gives b&k=1&p_size=10&p_no=2, sent with a
     * progress dialog. Without useNetwork, the query is AppUtil.appendPair output plus p_size and
     * p_no, sent by plain fetch.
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

    /**
     * Builds the same query as loadNextPageWithProgress, but with the dialog use reversed: with
     * useNetwork it calls fetch, and without it fetchWithDialog.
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
     * Positions inside sharedItems go to bindItem, and any position at or beyond its size is
     * treated as the footer. A footer tap is ignored while loadingMore is set. Otherwise the page
     * advances, the request starts, and the footer is redrawn with its loading text.
     */
    public final void onItemClicked(int position) {
        if (position < sharedItems.size()) {
            bindItem(getItem(position), position);
        } else if (!loadingMore) {
            loadingMore = true;
            pageIndex = pageIndex + 1;
            loadNextPageWithProgress();
            notifyDataChanged();
        }
    }

    public void disableNetwork() {
        useNetwork = false;
    }

    public static void onItemSelected(CollectionListActivity activity, int position) {
        activity.onItemClicked(position);
    }

    public static void finishActivity(CollectionListActivity activity) {
        activity.finish();
    }

    /**
     * Called by the adapter for the footer row. Its text follows loadingMore, so setting that flag
     * and then calling notifyDataChanged updates the footer.
     */
    public static View createLoadMoreFooter(CollectionListActivity activity) {
        LinearLayout itemView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.list_more_note_item, null);
        TextView footerText = (TextView) itemView.findViewById(R.id.list_more_note_tv);

        if (activity.loadingMore) {
            footerText.setText("加载...");
        } else {
            footerText.setText("更多");
        }

        return itemView;
    }
}
