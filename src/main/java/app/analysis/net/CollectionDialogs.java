/*
 * Builds the dialogs used to edit a saved question and to choose a collection database. These are
 * a full-width question-and-note editor, a standalone loading dialog, and a chooser listing the
 * collection files. showNoteInput stores the activity, the edit fields and the current database
 * name in instance fields. The OK, cancel and set-database listeners receive this instance, so
 * they can read that state. showDbSwitchDialog relies on the activity stored by showNoteInput. Its
 * rows are matched against the static CurrentDbHolder.currentDb and dated against cutoffTime.
 */
package app.analysis.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.belvabex.LiuYaoState;
import app.parcel.ToastUtils;
import app.ui.listeners.CacheFileEntry;
import app.util.AppUtil;

import com.example.mls.mdsliuyao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Handles dialogs for the Liu Yao collection feature:
 * - View/edit question dialog with note input
 * - Loading progress dialog
 * - Collection database selection dialog (list of CacheFileIndex names)
 */
public class CollectionDialogs {

   /**
    * A single Dialog is kept and reused across showNoteInput calls; only its content view is
    * replaced each time, and dismissNoteInput acts on this same object.
    */
   public Dialog inputDialog=null;
   public TextView currentDbNameView =null;
   /**
    * Reassigned on every showNoteInput call from the freshly inflated layout, so these fields
    * always point at the views of the dialog most recently shown.
    */
   public EditText questionEdit=null;
   public EditText noteEdit=null;
   public Activity activity=null;
   /**
    * When false, the current-database row keeps its inflated state: no name is filled in and its
    * set link gets no click listener.
    */
   public boolean showCurrentDb=false;
   // Collections created before this time show no creation date
   public long cutoffTime=0;

   public Dialog dbSelectDialog=null;
   /**
    * Backing list of the chooser, passed to CollectionListAdapter by reference; each
    * showDbSwitchDialog call clears it and refills it from CacheFileIndex.listCacheFiles.
    */
   public ArrayList<CacheFileEntry> collections =new ArrayList<CacheFileEntry>();
   public int selectedIndex=-1;
   /**
    * Resolved by showNoteInput only when showCurrentDb is true; it is set to an empty string when
    * no name can be found.
    */
   public String currentDb="";



   /**
    * Inflates a new editor layout into the reused dialog and prefills the question and note. It
    * optionally shows the current database name and wires the OK, cancel and set-database
    * listeners. It then shows the dialog stretched to the window width. ok_call is passed to
    * OkClickListener together with this instance.
    */
   public void showNoteInput(final Activity do_activity, String question, String note, boolean showCurDb, ResultCallback ok_call){
      activity=do_activity;
      showCurrentDb=showCurDb;
      final RelativeLayout  viewGroup=(RelativeLayout)activity.getLayoutInflater().inflate(R.layout.note_input_ly, null);
      if(inputDialog==null) {
         inputDialog = new Dialog(activity, R.style.qustionInputDialog);
      }
      inputDialog.setContentView(viewGroup);
      Window win = inputDialog.getWindow();
      questionEdit =(EditText)viewGroup.findViewById(R.id.note_input_ly_question_et);
      noteEdit =(EditText)viewGroup.findViewById(R.id.note_input_ly_note_et);
      currentDbNameView =(TextView)viewGroup.findViewById(R.id.edit_collection_current_dbname_tv);
      TextView setDbTv=(TextView)viewGroup.findViewById(R.id.edit_collection_current_db_set_tv);
      TextView ok_tv=(TextView)viewGroup.findViewById(R.id.note_input_ly_ok_tv);
      TextView cancle_tv=(TextView)viewGroup.findViewById(R.id.note_input_ly_cancle_tv);

      // The cutoff is parsed from a fixed timestamp string in the default time zone. If parsing
      // throws, cutoffTime stays 0, and every entry with a positive time later shows a formatted
      // date.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String wsCreateDate = "2016-07-31 00:00:00";
      long cutoffLong=0;
      try {
         cutoffLong = dateFormat.parse(wsCreateDate).getTime();
      } catch (Exception ex) {
         ex.printStackTrace();
      }
      cutoffTime=cutoffLong;
      if(showCurrentDb == true) {
         // When the static name is unset, a CurrentDbHolder is constructed with the activity and
         // the static field is read again. A null or empty result becomes an empty string, so
         // stripExtension receives a non-null value.
         if (CurrentDbHolder.currentDb == null || CurrentDbHolder.currentDb.length()<1){
            new CurrentDbHolder(activity);
            String curname=CurrentDbHolder.currentDb;
            if(curname==null || curname.length()<1){
               curname="";
            }
            currentDb=curname;
         }
         else{
            currentDb=CurrentDbHolder.currentDb;
         }
         currentDbNameView.setText(CacheFileIndex.stripExtension(currentDb));
         setDbTv.setOnClickListener(new DbSetClickListener(this));
      }

      // The null checks let a layout without these fields still show; the text is simply not
      // prefilled.
      if(questionEdit!=null){
         questionEdit.setText(question);
      }
      if(noteEdit!=null){
         noteEdit.setText(note);
      }



      ok_tv.setOnClickListener(new OkClickListener(this,activity, ok_call));
      cancle_tv.setOnClickListener(new CancelClickListener(this));
      // Zeroing the decor padding and setting the width to MATCH_PARENT makes the dialog span the
      // full window width, while its height follows the content.
      win.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams lp = win.getAttributes();
      lp.width =WindowManager.LayoutParams.MATCH_PARENT;
      lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
      win.setAttributes(lp);
      inputDialog.show();
   }

   /**
    * Does nothing if showNoteInput has never created the dialog.
    */
   public final void dismissNoteInput(){
      if(inputDialog!=null) {
         inputDialog.dismiss();
      }
   }

   /**
    * Static and independent of any instance state. It returns an unshown dialog with the given
    * text in opaque white at 15 sp, with the loading animation already started on the image. The
    * caller must show and dismiss it.
    */
   public static Dialog createLoadingDialog(Activity do_activity, String nodeString) {
      RelativeLayout viewGroup=(RelativeLayout)do_activity.getLayoutInflater().inflate(R.layout.loading_form, null);
      ImageView buffing=(ImageView)viewGroup.findViewById(R.id.load_buffing_img);
      TextView tv=(TextView)viewGroup.findViewById(R.id.loading_note_text);
      tv.setText(nodeString);
      tv.setTextSize(15);
      tv.setTextColor(0xffffffff);
      Animation anim= AnimationUtils.loadAnimation(do_activity, R.anim.loading_animation);
      buffing.startAnimation(anim);
      Dialog d=new Dialog(do_activity, R.style.loading_dialog);
      d.setContentView(viewGroup);
      return  d;
   }

   /**
    * Shows a toast and returns while LiuYaoState.isLocked is set. Otherwise it reloads the
    * collection list, treating a null index result as empty. It then shows a list dialog with only
    * a cancel button and keeps it in dbSelectDialog. It uses the activity stored by showNoteInput,
    * so that method must have run first.
    */
   public final void showDbSwitchDialog(){
      if(LiuYaoState.isLocked){
         ToastUtils.showToast(activity,"修改状态下不能切换收藏数据库");
         return;
      }

      CacheFileIndex dbFileIndex=new CacheFileIndex();
      collections.clear();
      ArrayList<CacheFileEntry> localIndex=dbFileIndex.listCacheFiles();
      if(localIndex!=null){
         collections.addAll(localIndex);
      }

      CollectionListAdapter collectionAdapter=new CollectionListAdapter(collections,activity);
      View view = activity.getLayoutInflater().inflate(R.layout.time_select_list, null);
      ListView time_list=(ListView)view.findViewById(R.id.lv_time_list);
      time_list.setAdapter(collectionAdapter);
      time_list.setOnItemClickListener(new DbItemClickListener(this));


      dbSelectDialog= new AlertDialog.Builder(activity)
            .setTitle("设置收藏库")
            .setView(view)
            .setNegativeButton("取消",null)
            .show();
   }

   /**
    * An inner class, so getView can read the enclosing cutoffTime. getItem returns null and
    * getItemId returns 0, so a row is identified only by its position in items.
    */
   public class CollectionListAdapter extends BaseAdapter {
      public ArrayList<CacheFileEntry> items =null;
      public Activity  activity=null;
      public CollectionListAdapter(ArrayList<CacheFileEntry> init_items, Activity do_activity){
         this.items = init_items;
         this.activity = do_activity;
      }

      @Override
      public int getCount() {
         return this.items.size();
      }

      @Override
      public Object getItem(int position) {
         return null;
      }

      @Override
      public long getItemId(int position) {
         return 0;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         View contentView=null;
         // A new row is inflated on every call and convertView is ignored, so no row view is
         // reused.
         contentView = this.activity.getLayoutInflater().inflate(R.layout.c_db_list_item, null);
         TextView item_name=(TextView)contentView.findViewById(R.id.c_db_list_db_name_tv);
         TextView item_time=(TextView)contentView.findViewById(R.id.c_db_list_db_time_tv);
         TextView item_ren_iv=(TextView)contentView.findViewById(R.id.c_db_list_db_rename_tv);
         //set values
         item_ren_iv.setVisibility(View.GONE);
         // Compared with the static CurrentDbHolder.currentDb rather than this dialog's currentDb
         // field; the matching row gets a suffix marking it as current.
         String odl_name=this.items.get(position).label;
         String dbname;
         if(odl_name.equals(CurrentDbHolder.currentDb)){
            dbname=CacheFileIndex.stripExtension(odl_name)+" (当前库)";
         }
         else{
            dbname=CacheFileIndex.stripExtension(odl_name);
         }
         item_name.setText(dbname);
         // A start time of 10 or less falls back to end. For example, start 0 and end
         // 1500000000000 shows the date of end.
         long tlong = this.items.get(position).start;
         if (tlong <= 10) {
            tlong = this.items.get(position).end;
         }
         String strTime = "";
         // Only times after cutoffTime are formatted; older or zero times get a fixed placeholder
         // text instead of a date.
         if (tlong > cutoffTime) {
            Date show_date = new Date(tlong);
            strTime = AppUtil.concat("创建于: ", new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(show_date));
         } else {
            strTime = "创建于: 过去";
         }

         item_time.setText(strTime);

         return contentView;
      }
   }
}
