package app.analysis.net;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.belvabex.EncodingTable;
import app.belvabex.TextPair;

import com.example.mls.mdsliuyao.R;

import java.util.ArrayList;

public class GuaViewBuilder
{
	public Activity activity = null;
	public Drawable yinDrawable = null;
	public Drawable yangDrawable = null;
	public String code = "";
	public String name = "";
	public EncodingTable dataSource = null;
	public ArrayList<TextPair>	items = null;
	
	public GuaViewBuilder(Activity _activity, String code, String name,Drawable yin,Drawable yang,ArrayList<TextPair>	_items){
		activity = _activity;
		this.code = code;
		this.name = name;
		
		yinDrawable = yin;
		yangDrawable = yang;

		dataSource = new EncodingTable();
		
		items = _items;
	}
	
	public final void addItem(String code)
	{
		if (items == null)
		{
			return;
		}
		
		int find = 0;
		for (int i = 0; i < items.size(); i ++)
		{
			TextPair it = items.get(i);
			if (it.first.equals(code))
			{
				find = 1;
				break;
			}
		}
		
		if (find == 1)
		{
			return;
		}
		
		TextPair	item = new TextPair();
		item.first = code;
		item.second = dataSource.findHexagramText(code);
		
		items.add(item);
	}
	
	public final View createItemView(String code, String name, String name2)
	{
		View item = activity.getLayoutInflater().inflate(
				R.layout.gua_view_item, null);

		TextView tv1 = (TextView) item.findViewById(R.id.gua_view_item_name1_tv1);
		TextView tv2 = (TextView) item.findViewById(R.id.gua_view_item_name2_tv2);
				
		ImageView iv1 = (ImageView) item.findViewById(R.id.gua_view_item_yao1_iv1);
		ImageView iv2 = (ImageView) item.findViewById(R.id.gua_view_item_yao2_iv2);
		ImageView iv3 = (ImageView) item.findViewById(R.id.gua_view_item_yao3_iv3);
		ImageView iv4 = (ImageView) item.findViewById(R.id.gua_view_item_yao4_iv4);
		ImageView iv5 = (ImageView) item.findViewById(R.id.gua_view_item_yao5_iv5);
		ImageView iv6 = (ImageView) item.findViewById(R.id.gua_view_item_yao6_iv6);

		tv1.setText(name);
		
		tv2.setText(name2);
		
		Drawable dp = null;
		
		dp = (code.charAt(5) == '1') ? yangDrawable : yinDrawable;
		iv6.setImageDrawable(dp);
		
		dp = (code.charAt(4) == '1') ? yangDrawable : yinDrawable;
		iv5.setImageDrawable(dp);
		
		dp = (code.charAt(3) == '1') ? yangDrawable : yinDrawable;
		iv4.setImageDrawable(dp);
		
		dp = (code.charAt(2) == '1') ? yangDrawable : yinDrawable;
		iv3.setImageDrawable(dp);
		
		dp = (code.charAt(1) == '1') ? yangDrawable : yinDrawable;
		iv2.setImageDrawable(dp);
		
		dp = (code.charAt(0) == '1') ? yangDrawable : yinDrawable;
		iv1.setImageDrawable(dp);
		
		return item;
	}
	
	
}
