package app.analysis.net;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ListAdapterBase extends BaseAdapter {
	public ArrayList<Object>	items = null;
	public boolean 	showExtraItem = false;

	public ListAdapterBase(ArrayList<Object> _items,Activity parent)
	{
		items = _items;
	}
	
	@Override
	public int getCount() {
		if (items == null)
		{
			return 0;
		}
		
		return showExtraItem ? (items.size() + 1) : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	abstract public View createFooterView();
	abstract public View createItemView(Object item,int position);
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < items.size())
		{
			Object item = items.get(position);
			return createItemView(item,position);
		}
		
		return createFooterView();
	}

}
