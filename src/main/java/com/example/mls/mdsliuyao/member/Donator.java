/*
 * Runs a donation screen where the user picks one of three preset amounts or types a custom one,
 * then pays for it. onCreate finds the views, attaches the click, text and check listeners, and
 * preselects the first preset. The field amount holds the current donation: selectItem,
 * toggleOtherAmount and checkAmount write it, and submitDonation reads it. submitDonation sends
 * the amount to the server through startPairResolve. The result comes back in onPairFound, which
 * reads an order number and starts a DonatorPayTask on a new thread, or in onPairNotFound, which
 * closes the screen.
 */
package com.example.mls.mdsliuyao.member;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.analysis.net.ApiClient;
import app.analysis.net.LookupActivity;
import app.member.pay.DonatorCancelListener;
import app.member.pay.DonatorCheckedListener;
import app.member.pay.DonatorChoice0Listener;
import app.member.pay.DonatorChoice1Listener;
import app.member.pay.DonatorChoice2Listener;
import app.member.pay.DonatorPayHandler;
import app.member.pay.DonatorPayTask;
import app.member.pay.DonatorSubmitListener;
import app.main.ui.screens.member.DonatorTextWatcher;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import org.json.JSONObject;

public class Donator extends LookupActivity {

    public TextView priceText;

    public CheckBox item1CheckBox, item2CheckBox, item3CheckBox;
    public LinearLayout item1Layout, item2Layout, item3Layout;
    public EditText otherAmountEdit;

    public double item1Price = 8.8; //套餐一套餐二和套餐三的相关信息设置
    public double item2Price = 18.8;
    public double item3Price = 28.8;

    /**
     * Current donation in yuan; it stays 0 while the custom-amount box is checked until
     * checkAmount accepts some input.
     */
    public double amount = 0.00;

    public TextWatcher amountWatcher = new DonatorTextWatcher(this);
    /**
     * Index of the last chosen preset, kept while the custom box is checked so that unchecking it
     * can restore that preset.
     */
    public int selectedItem=0;


    /**
     * Set from the s_m_no field of the server reply and passed to the payment task.
     */
    public String orderNo="";
    /**
     * Tags the donation lookup, so the onPair callbacks ignore results that carry any other
     * request code.
     */
    public int requestCode=888;


    @SuppressLint("HandlerLeak")
    public Handler handler3 =  new DonatorPayHandler(this);

    public static void submitDonation(Donator donator) {
        boolean isOk = true;
        // Only amounts from 1 up to but not including 100 pass. The custom box sets amount to 0,
        // so it fails here until valid input is typed, while the presets 8.8, 18.8 and 28.8 pass.
        if(donator.amount>=100||donator.amount<1) {
            isOk = false;
            Toast.makeText(donator, "请输入小于100的整数打赏金额", Toast.LENGTH_SHORT).show();
        }
        if(isOk) {
            ApiClient p = new ApiClient(donator);
            StringBuilder builder = new StringBuilder();
            builder.append(p.baseUrl);
            builder.append("/member/Donator");
            String url = builder.toString();
            // The amount is appended as a double, so the first preset sends d_v=8.8 and a typed 25
            // sends d_v=25.0.
            String param = "a_lx=bz&d_v="+donator.amount;
            String loadingInfo = "正在加载";
            // The reply is delivered later through onPairFound or onPairNotFound with this
            // requestCode.
            donator.startPairResolve(donator.requestCode, url, param, loadingInfo);
        }
    }
    public static void closeDonator(Donator donator) {
        donator.finish();
    }

    @Override
    public void onKeyFound(int requestCode) {
    }

    @Override
    public void onKeyNotFound(int requestCode) {
    }


    @Override
    public void onPairNotFound(int requestCode) {
        if(requestCode==this.requestCode){
            Toast.makeText(this,"网络故障",Toast.LENGTH_LONG).show();
            this.finish();
        }
    }
    @Override
    public void onPairFound(int requestCode) {
        // A reply is accepted only when r_code is 0; any other code shows an error toast and
        // returns before an order number is read or a payment starts.
        if(requestCode==this.requestCode){
            String data=this.getResult();
            JSONObject json;
            try {
                json = new JSONObject(data);
                int r_code = json.getInt("r_code");
                if (r_code!=0) {
                    this.showToast("订单数据错误");
                    return;
                }
                orderNo = json.getString("s_m_no");
            }catch (Exception ex) {
                this.showToast("订单数据错误");
                ex.printStackTrace();
            }
            if(orderNo==null) {
                this.showToast("网络故障");
                this.finish();
                return ;
            }
            // The payment task runs off the UI thread on a new Thread.
            DonatorPayTask task = new DonatorPayTask(this,orderNo);
            new Thread(task).start();
        }
    }

    public final void showDonateSuccess() {
        Toast.makeText(this, "打赏成功，感谢您对排盘宝的支持", Toast.LENGTH_SHORT).show();
        this.finish();
    }
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Accepts only plain digits after trimming, so "5.5" and "-3" get the invalid-amount message,
     * and a blank entry counts as 0. For example, " 25 " sets amount to 25.0 and updates the price
     * label, while "150" shows the under-100 message. Rejected input leaves amount unchanged and
     * returns false.
     */
    public final boolean checkAmount(String amountStr) {
        boolean isOk = true;
        String message="请输入有效的打赏金额";
        if(amountStr!=null){
            amountStr = amountStr.trim();
            // Blank input becomes "0", which passes the digit check, so amount and the label reset
            // to 0.
            if(amountStr.length()<1) amountStr="0";
            for(int i=0,len=amountStr.length();i<len;i++){
                char ch = amountStr.charAt(i);
                if(ch<'0'||ch>'9'){
                    isOk = false;
                    break;
                }
            }
            if(isOk){
                // Only digits reach this point, so parseDouble cannot fail on the format.
                double d = Double.parseDouble(amountStr);
                if(d<100) {
                    amount = d;
                    priceText.setText(AppUtil.newBuilder("￥").append(amount).toString());
                    return isOk;
                }else
                    message="请输入小于100的打赏金额";
            }
        }else
            message="请输入打赏金额";
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Only indexes 0, 1 and 2 change the checkboxes and the amount. In each case only the chosen
     * item's checkbox is checked and visible, and the other two are hidden. Any other index only
     * overwrites selectedItem.
     */
    public final void selectItem(int index) {
        selectedItem = index;
        if(index==0) {
            item1CheckBox.setChecked(true);
            item2CheckBox.setChecked(false);
            item3CheckBox.setChecked(false);
            item1CheckBox.setVisibility(View.VISIBLE);
            item2CheckBox.setVisibility(View.INVISIBLE);
            item3CheckBox.setVisibility(View.INVISIBLE);
            amount = item1Price;
            priceText.setText(AppUtil.newBuilder("￥").append(item1Price).toString());
        }
        if(index==1) {
            item1CheckBox.setChecked(false);
            item2CheckBox.setChecked(true);
            item3CheckBox.setChecked(false);
            item1CheckBox.setVisibility(View.INVISIBLE);
            item2CheckBox.setVisibility(View.VISIBLE);
            item3CheckBox.setVisibility(View.INVISIBLE);
            priceText.setText(AppUtil.newBuilder("￥").append(item2Price).toString());
            amount = item2Price;
        }
        if(index==2) {
            item1CheckBox.setChecked(false);
            item2CheckBox.setChecked(false);
            item3CheckBox.setChecked(true);
            item1CheckBox.setVisibility(View.INVISIBLE);
            item2CheckBox.setVisibility(View.INVISIBLE);
            item3CheckBox.setVisibility(View.VISIBLE);
            amount = item3Price;
            priceText.setText(AppUtil.newBuilder("￥").append(item3Price).toString());
        }
    }

    /**
     * Checking the box enables the text field, hides all preset checkboxes and zeroes the amount.
     * Unchecking disables the field and calls selectItem again with the saved selectedItem, so the
     * amount goes back to that preset's price.
     */
    public static void toggleOtherAmount(Donator donator, boolean isChecked) {
        if(isChecked) {
            donator.otherAmountEdit.setEnabled(true);
            donator.item1CheckBox.setChecked(false);
            donator.item2CheckBox.setChecked(false);
            donator.item3CheckBox.setChecked(false);
            donator.item1CheckBox.setVisibility(View.INVISIBLE);
            donator.item2CheckBox.setVisibility(View.INVISIBLE);
            donator.item3CheckBox.setVisibility(View.INVISIBLE);
            donator.amount = 0.00;
            donator.priceText.setText(AppUtil.newBuilder("￥").append(donator.amount).toString());
        }else {
            donator.otherAmountEdit.setEnabled(false);
            donator.selectItem(donator.selectedItem);
        }
    }

    /**
     * Static forwarders that each delegate to the matching instance member of the given Donator.
     */
    public static void selectItem(Donator donator,int index) {
        donator.selectItem( index);
    }

    public static boolean checkAmount(Donator donator, String trim) {
        return donator.checkAmount( trim);
    }

    public static void showToast(Donator donator, String s) {
        donator.showToast( s);
    }

    public static Handler getHandler(Donator donator) {
        return donator.handler3;
    }

    public static void triggerDonateSuccess(Donator donator) {
        donator.showDonateSuccess();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donator);

        priceText = (TextView) findViewById(R.id.donator_all_price_tv);

        item1CheckBox = (CheckBox) findViewById(R.id.donator_item1_cb);
        item2CheckBox = (CheckBox) findViewById(R.id.donator_item2_cb);
        item3CheckBox = (CheckBox) findViewById(R.id.donator_item3_cb);

        item1Layout = (LinearLayout) findViewById(R.id.donator_item1_ll);
        item2Layout = (LinearLayout) findViewById(R.id.donator_item2_ll);
        item3Layout = (LinearLayout) findViewById(R.id.donator_item3_ll);

        LinearLayout all = (LinearLayout) findViewById(R.id.activity_donator);

        item1Layout.setOnClickListener(new DonatorChoice0Listener(this));
        item2Layout.setOnClickListener(new DonatorChoice1Listener(this));
        item3Layout.setOnClickListener(new DonatorChoice2Listener(this));

        otherAmountEdit = (EditText) findViewById(R.id.donator_other_et);
        otherAmountEdit.addTextChangedListener( amountWatcher);
        // The custom-amount field starts disabled and is enabled only through toggleOtherAmount.
        otherAmountEdit.setEnabled(false);
        TextView zf = (TextView) findViewById(R.id.donator_zf_tv);

        zf.setOnClickListener(new DonatorSubmitListener(this));
        ImageView back = (ImageView) findViewById(R.id.donator_title_back_iv);

        back.setOnClickListener(new DonatorCancelListener(this));

        CheckBox otherCheckBox = (CheckBox) findViewById(R.id.donator_other_cb);

        otherCheckBox.setOnCheckedChangeListener( new DonatorCheckedListener(this));

        // The first preset is selected so that amount and the price label start at 8.8.
        selectItem(0);
    }
}
