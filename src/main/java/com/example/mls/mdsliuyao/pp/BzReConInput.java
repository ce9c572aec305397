/*
 * Lets the user enter four sexagenary pillars (year, month, day and hour, each a stem and a
 * branch) through spinners, then searches the years 1901 to 2029 for the Gregorian dates that
 * produce them. The spinner listeners store the picks in the stem and branch fields, and the run
 * button leads to calculate. calculate checks that the pillars are consistent with each other,
 * then steps through one year per 60-year cycle, finding the solar-term month window, the matching
 * day and the hour window in each. Matching dates are listed in a dialog. Picking one calls
 * returnCandidate, which hands the date back to the caller as result code 3 and closes the screen.
 */
package com.example.mls.mdsliuyao.pp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import app.belvabex.BzReConInputButtonListener;
import app.belvabex.BzReConInputCandidateDialogListener;
import app.belvabex.BzReConInputFinishListener;
import app.belvabex.BzReConInputYearStemSpinnerListener;
import app.belvabex.BzReConInputMonthStemSpinnerListener;
import app.belvabex.BzReConInputDayStemSpinnerListener;
import app.belvabex.BzReConInputHourStemSpinnerListener;
import app.belvabex.BzReConInputHourBranchSpinnerListener;
import app.belvabex.BzReConInputYearBranchSpinnerListener;
import app.belvabex.BzReConInputMonthBranchSpinnerListener;
import app.belvabex.BzReConInputDayBranchSpinnerListener;
import app.belvabex.CalendarTable;
import app.belvabex.GanZhiTables;
import app.belvabex.SolarTermNode;

import com.example.mls.mdsliuyao.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Holds the picked pillars, the search state shared by the static helpers, and the candidate list
 * that the dialog and returnCandidate both index.
 */
public class BzReConInput extends Activity{
	
	/**
	 * Filled by setStemSelection and setBranchSelection; calculate joins stem and branch into
	 * two-character pillars such as yearGan+yearZhi.
	 */
	public String yearGan="";
	public String dayGan="";
	public String yearZhi="";
	public String monthZhi="";
	public String dayZhi="";
	public String hourZhi="";
	
	/**
	 * Same order as the items added to the adapters in onCreate, so a spinner position maps
	 * directly to the character at that index here.
	 */
	public String[] ganZhis={"甲","乙","丙","丁","戊","己","庚","辛","壬","癸"};
	public String[] chenzhis={"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"};
	public  ArrayAdapter<String> ganzhiadapter = null;
	public ArrayAdapter<String> chenzhiadapter = null;	
	
	/**
	 * Set by calculate: yearIndex is a year in the year pillar's cycle, monthIndex runs 1..12
	 * after the +1 shift, and hourIndex is the hour branch's table index.
	 */
	public int yearIndex=0;
	public int monthIndex=0;
	public int hourIndex=0;
	
	/**
	 * Inclusive bounds of the year search; candidate years below yearMinRange are never produced,
	 * and the loop stops after yearMaxRange.
	 */
	public int yearMaxRange=2029;
	public int yearMinRange=1901;
	
	/**
	 * Millisecond bounds of the solar-term month for the year currently being searched; each loop
	 * pass overwrites them.
	 */
	public long yuanshiHourMiliSecondsBegin=0;
	public long yuanshiHourMiliSecondsEnd=0;
	
	/**
	 * calculate assigns this before any call to dayPillarOf, which divides by it and would fail if
	 * it were still null.
	 */
	public Date bzDate=null; //reference date for counting day pillars
		
	/**
	 * True when the hour pillar fits the 子 hour of the next day rather than the given day; the 子
	 * hour is then placed at 23:00 instead of 00:00.
	 */
	public boolean isChenZhiAdjust=false;
	
	public List<Candidate> candidates=new ArrayList<Candidate>();
	/**
	 * One matching date, with the hour as the start hour of the branch window and the minute fixed
	 * at 1.
	 */
	class Candidate
	{
		public int year=0;
		public int month=0;
		public int day=0;
		public int hour=0;
		public int minute=1;

		public Candidate() {}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_bz_re_con_input);
			
		// Each adapter is shared by four spinners: the stem adapter by the stem spinners and the
		// branch adapter by the branch spinners.
		ganzhiadapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		chenzhiadapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		
		
		ganzhiadapter.add("甲");ganzhiadapter.add("乙");ganzhiadapter.add("丙");ganzhiadapter.add("丁");ganzhiadapter.add("戊");
		ganzhiadapter.add("己");ganzhiadapter.add("庚");ganzhiadapter.add("辛");ganzhiadapter.add("壬");ganzhiadapter.add("癸");	
		
		chenzhiadapter.add("子");chenzhiadapter.add("丑");chenzhiadapter.add("寅");chenzhiadapter.add("卯");chenzhiadapter.add("辰");chenzhiadapter.add("巳");
		chenzhiadapter.add("午");chenzhiadapter.add("未");chenzhiadapter.add("申");chenzhiadapter.add("酉");chenzhiadapter.add("戌");chenzhiadapter.add("亥");		
		
		ganzhiadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chenzhiadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Every spinner gets its own listener class, which tells the year, month, day and hour
		// pillars apart.
		Spinner spinner00 = (Spinner)findViewById(R.id.bz_recon_input_yearzhu_yeargan_spn);
		spinner00.setAdapter(ganzhiadapter);
        spinner00.setOnItemSelectedListener(new BzReConInputYearStemSpinnerListener(this));
        
        Spinner spinner0 = (Spinner)findViewById(R.id.bz_recon_input_monthzhu_monthgan_spn);
        spinner0.setAdapter(ganzhiadapter);
        spinner0.setOnItemSelectedListener(new BzReConInputMonthStemSpinnerListener(this));
        
        Spinner spinner1 = (Spinner)findViewById(R.id.bz_recon_input_dayzhu_daygan_spn);
        spinner1.setAdapter(ganzhiadapter);
        spinner1.setOnItemSelectedListener(new BzReConInputDayStemSpinnerListener(this));
        
        Spinner spinner2 = (Spinner)findViewById(R.id.bz_recon_input_timezhu_timegan_spn);
        spinner2.setAdapter(ganzhiadapter);
        spinner2.setOnItemSelectedListener(new BzReConInputHourStemSpinnerListener(this));
        
        Spinner spinner0_0 = (Spinner)findViewById(R.id.bz_recon_input_yearzhu_yearzhi_spn);
        spinner0_0.setAdapter(chenzhiadapter);
        spinner0_0.setOnItemSelectedListener(new BzReConInputYearBranchSpinnerListener(this));
        
        Spinner spinner00_0 = (Spinner)findViewById(R.id.bz_recon_input_monthzhu_monthzhi_spn);
        spinner00_0.setAdapter(chenzhiadapter);
        spinner00_0.setOnItemSelectedListener(new BzReConInputMonthBranchSpinnerListener(this));
        
        Spinner spinner1_0 = (Spinner)findViewById(R.id.bz_recon_input_dayzhu_dayzhi_spn);
        spinner1_0.setAdapter(chenzhiadapter);
        spinner1_0.setOnItemSelectedListener(new BzReConInputDayBranchSpinnerListener(this));
        
        Spinner spinner2_0 = (Spinner)findViewById(R.id.bz_recon_input_timezhu_timezhi_spn);
        spinner2_0.setAdapter(chenzhiadapter);
        spinner2_0.setOnItemSelectedListener(new BzReConInputHourBranchSpinnerListener(this));
        
        
        ImageView back_iv = (ImageView)findViewById(R.id.about_title_back_iv);
        back_iv.setOnClickListener(new BzReConInputFinishListener(this));
        
        // The run button's listener starts the consistency check and the candidate search.
        Button run_btn= (Button)findViewById(R.id.bz_recon_input_run_btn);
        run_btn.setOnClickListener(new BzReConInputButtonListener(this));
	}
	
	/**
	 * i is a dialog item position; calculate builds item i from candidates.get(i), so the position
	 * and the list index refer to the same date.
	 */
	public static void returnCandidate(BzReConInput am, int i)
	{
    	Candidate can=am.candidates.get(i);
    	
    	int y=can.year;
    	int m=can.month;
    	int d=can.day;
    	int h=can.hour;
    	int mi=can.minute;
    	    	
    	Intent intent=new Intent();
    	intent.putExtra("yal_year", y);
    	intent.putExtra("yal_month", m);
    	intent.putExtra("yal_day", d);
    	intent.putExtra("yal_hour", h);
    	intent.putExtra("yal_munite", mi);
    	
    	// The caller tells this result apart by code 3 and reads the date from the yal_ extras.
    	am.setResult(3, intent);
    	am.finish();    	    	    			
	}
	
	/**
	 * Static forwarders used by the spinner listeners; id selects the pillar as 0 year, 1 month, 2
	 * day, 3 hour.
	 */
	public static void onStemPicked(BzReConInput am, int pos, int id)
	{
		am.setStemSelection(pos, id);
	}

	public static void onBranchPicked(BzReConInput am, int pos, int id)
	{
		am.setBranchSelection(pos, id);
	}

	/** Earliest year of the same 60-year cycle position not before yearMinRange; -1 when below it. */
	public int alignToCycle(int year)
	{
	    // Steps back 60 years until below the minimum, then adds one step back, e.g. 1984 → 1924 →
	    // 1864 gives 1924, the earliest year of that cycle position from 1901 on.
	    if (year < yearMinRange) return -1;
	    int wx = year;
	    while (wx >= yearMinRange)
	    {
	        wx = wx - 60;
	    }
	    return wx + 60;
	}

	/** Maps a sexagenary pillar to a year counted from 1984; -1 when unmatched. */
	public int yearFromPillar(String pillar)
	{
	    // Index 0 gives 1984; the result may exceed yearMaxRange, since alignToCycle later pulls
	    // it back into range.
	    int index = GanZhiTables.indexOfGanZhi(pillar);
	    if (index < 0) return -1;
	    return 1984 + index;
	}
	
	/** Looks up the entry at b_gan_index in the table chosen by the stem of ganZhi. */
	public final String pillarSeriesFor(String ganZhi, int b_gan_index)
	{
		String comb="";
		// Only the first character (the stem) picks the table, and stems five apart share one
		// table; an unrecognised stem leaves the result empty.
		String part = ganZhi.substring(0,1);  
    	if (part.equals("甲") || part.equals("己"))
        {
    		comb = GanZhiTables.xunJiaZi[b_gan_index];
        }
        else if (part.equals("乙") || part.equals("庚"))
        {
        	comb = GanZhiTables.xunBingZi[b_gan_index];
        }
        else if (part.equals("丙") || part.equals("辛"))
        {
        	comb = GanZhiTables.xunWuZi[b_gan_index];
        }
        else if (part.equals("丁") || part.equals("壬"))
        {
        	comb = GanZhiTables.xunGengZi[b_gan_index];
        }
        else if ( part.equals("戊") || part.equals("癸"))
        {
        	comb = GanZhiTables.xunRenZi[b_gan_index];
        }
        return comb;
	}
	/** The day pillar for a timestamp in milliseconds. */
	public final String dayPillarOf(long millis)
	{
	    // Whole days since bzDate, shifted by 40 and wrapped into 0..59; a time on bzDate's own
	    // day gives index 40, and one 61 days later gives (61+40)%60 = 41.
	    long days = (millis- bzDate.getTime()) / (24*3600*1000);
	    int index = ((int)days + 40) % 60;
	    return GanZhiTables.sixtyJiaZi[index];
	}
	/**
	 * id 0 stores the year stem and id 2 the day stem, which calculate uses with the matching
	 * branches.
	 */
	public final void setStemSelection(int pos, int id)
    {
    	if (id==0) yearGan = ganZhis[pos];
    	if (id==1) { String gan = ganZhis[pos]; }
    	if (id==2) dayGan = ganZhis[pos];
    	if (id==3) { String gan = ganZhis[pos]; }
    }
    
    /**
     * Stores the branch for the pillar selected by id, which uses the same numbering as
     * setStemSelection.
     */
    public final void setBranchSelection(int pos, int id)
    {
    	if (id==0) yearZhi = chenzhis[pos];
    	if (id==1) monthZhi = chenzhis[pos];
    	if (id==2) dayZhi = chenzhis[pos];
    	if (id==3) hourZhi = chenzhis[pos];   	      	
    }
    
    /**
     * Takes the pillar one step after ganZhi in the 60-cycle and checks whether that next day's
     * hour pillar at b_gan_index equals the given pillar.
     */
    public boolean matchesPillar(String pillar, String ganZhi, int b_gan_index)
	{
    	int index = GanZhiTables.indexOfGanZhi(ganZhi);//six-jiazi
    	// Wraps the last cycle entry around to the first: index 59 gives pos 0.
    	int pos=((index+1)%60);
    	String comb=pillarSeriesFor(GanZhiTables.sixtyJiaZi[pos],b_gan_index);
    	if (comb.equals(pillar)) 
    		return true;
    	else 
    		return false;	
	}
    
	/**
	 * Validates the pillars in order (year, month against year, day, hour against day) and stops
	 * at the first failure with a toast. It then searches each cycle year for matching dates and
	 * shows them in a dialog.
	 */
	public static void calculate(BzReConInput am)
    {
    	// Reset each run so a next-day match from an earlier run does not carry over.
    	am.isChenZhiAdjust=false;
		
		String yearganzhi=am.yearGan+am.yearZhi;
		String monthdizhi=am.monthZhi;
		
		String monthPillar="";
        // The month pillar is taken from the year pillar's table by month branch alone, matching
        // on the entry's second character; it stays empty if no entry matches.
        String[] xunyins=GanZhiTables.getYinXun(yearganzhi);
        for (int i=0;i<xunyins.length;i++)
        {
        	String xunyinstr=xunyins[i];
        	if (xunyinstr.substring(1, 2).equals(monthdizhi))
        	{
        		 monthPillar=xunyins[i];
        		 break;
        	}
        }
        
		String dayganzhi=am.dayGan+am.dayZhi;
		String hourdizhi=am.hourZhi;                    
        
        String hourPillar="";
        // The hour pillar comes from the day pillar's table in the same way, so only the hour
        // branch picks it.
        String[] xunzis=GanZhiTables.getZiXun(dayganzhi);
        for (int i=0;i<xunzis.length;i++)
        {
        	String xunzi=xunzis[i];
        	if (xunzi.substring(1,2).equals(hourdizhi))
        	{
        		hourPillar=xunzis[i];
        		break;
        	}
        }	
		
		Log.v("test", yearganzhi+""+monthPillar+""+dayganzhi+" "+hourPillar);
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));  
		try {
			// Parsed in GMT so that dayPillarOf's day count lines up with the GMT times used for
			// the solar terms and for the candidate windows.
			am.bzDate = simpleDateFormat.parse("1900-01-31 00:00:00");
        }
        catch(Exception e)
        {        	
        	e.printStackTrace();
        	Toast.makeText(am, "系统时间错误", Toast.LENGTH_SHORT).show();
        	return;
        }
		
		am.yearIndex = am.yearFromPillar(yearganzhi);
	    if (am.yearIndex < 0)
	    {
	    	Toast.makeText(am, yearganzhi+"", Toast.LENGTH_SHORT).show();
	        return ;
	    }

	    am.monthIndex = GanZhiTables.indexOfBranchOrdered(am.monthZhi);
	    
	    if ( am.monthIndex< 0)
	    {
	    	Toast.makeText(am,monthPillar+"", Toast.LENGTH_SHORT).show();
	        return ;
	    }

	    // Shifts the branch index to the 1..12 month numbering that the switch below uses.
	    am.monthIndex += 1;

	    // month pillar expected for the year stem and the month index (1..12)
	    String 月五虎建=yearganzhi.substring(0,1);
	    String 月五虎遁计算结果=null;
	    
	    int monthStartIndex=am.monthIndex;
	    // Stems five apart share a month table; the entry at monthIndex-1 is the month pillar that
	    // this year stem requires.
	    if (月五虎建.equals("甲") || 月五虎建.equals("己"))
	    {	
	        月五虎遁计算结果=GanZhiTables.xunBingYin[monthStartIndex-1];
	    }
	    else if (月五虎建.equals("乙") || 月五虎建.equals("庚"))
	    {
	        月五虎遁计算结果=GanZhiTables.xunWuYin[monthStartIndex-1];
	    }
	    else if (月五虎建.equals("丙") || 月五虎建.equals("辛"))
	    {
	        月五虎遁计算结果= GanZhiTables.xunGengYin[monthStartIndex-1];
	    }
	    else if (月五虎建.equals("丁") || 月五虎建.equals("壬"))
	    {
	        月五虎遁计算结果= GanZhiTables.xunRenYin[monthStartIndex-1];
	    }
	    else if (月五虎建.equals("戊") || 月五虎建.equals("癸"))
	    {
	        月五虎遁计算结果= GanZhiTables.xunJiaYin[monthStartIndex-1];
	    }           
	    
	    // A month pillar that does not belong to the year stem cannot occur in any real year, so
	    // the search is abandoned.
	    if (!月五虎遁计算结果.equals(monthPillar))
	    {
	    	Toast.makeText(am, yearganzhi+""+monthPillar+"", Toast.LENGTH_SHORT).show();
	        return ;
	    }

	    if (GanZhiTables.indexOfGanZhi(dayganzhi) < 0)
	    {
	        //validation failed
	    	Toast.makeText(am,dayganzhi+"", Toast.LENGTH_SHORT).show();
	        return ;
	    }

	    am.hourIndex = GanZhiTables.indexOfBranch(am.hourZhi) ;
	    if (am.hourIndex < 0)
	    {
	    	Toast.makeText(am,hourPillar+"", Toast.LENGTH_SHORT).show();
	        return ;
	    }
	    
	    // The hour pillar the day pillar requires for this branch; when it differs, the only other
	    // accepted case is the next day's first hour.
	    String stemSeries=am.pillarSeriesFor(dayganzhi, am.hourIndex);

		if (stemSeries.equals(hourPillar) )
        {
            //matching
        }
		else //有可能差一天
        {
			// Position 0 of the next day's series is its 子 hour, so a match means the birth falls
			// late on the given day with the next day's 子 hour pillar.
			if (am.matchesPillar(hourPillar, dayganzhi, 0) )
            {
                 am.isChenZhiAdjust=true;
            }
			else
			{
				Toast.makeText(am, dayganzhi + "" + hourPillar, Toast.LENGTH_SHORT).show();
				return;
			}
        }
	    
	    //****************************************
	    int y= am.alignToCycle(am.yearIndex);
	    // Negative only when yearIndex is below yearMinRange.
	    if (y<0)
	    {
	    	Toast.makeText(am, "系统时间错误", Toast.LENGTH_SHORT).show();
	    	return;
	    }
	    // Cleared here rather than at the start, so an input that fails validation keeps the
	    // previous list.
	    am.candidates.clear();
	    // One year per pass, 60 years apart, e.g. 1924 then 1984; 2044 exceeds yearMaxRange and
	    // ends the loop.
	    for (; y<=am.yearMaxRange; y+=60)
	    {
	    	boolean flag=true;
			
			int sigIndex=am.monthIndex;
			
			// the first two months start in the previous year's list of solar terms
			CalendarTable cb=new CalendarTable();
			List<SolarTermNode> t=null;
			List<SolarTermNode> t2=null;
			// Months 1 and 2 need the previous year's solar-term list, and month 1 uses only that
			// list, so t is left null for it.
			if (sigIndex==1 || sigIndex==2)
				t2=cb.nodesForYear(y-1);
			if (sigIndex!=1)
				t=cb.nodesForYear(y);
			
			// begin and end are the solar terms bounding the month
			switch (sigIndex)
			{
			    // Month 1 spans the previous year's nodes 21 to 23.
			    case 1:
			    	am.yuanshiHourMiliSecondsBegin=t2.get(21).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t2.get(23).time.getTime();	
			    	break;
			    // Month 2 crosses the year boundary, from node 23 of the previous year to node 1
			    // of this year.
			    case 2:
			    	am.yuanshiHourMiliSecondsBegin=t2.get(23).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t.get(1).time.getTime();
		    		break;
			    // From month 3 on, month k spans nodes 2k-5 to 2k-3 of this year, e.g. month 5
			    // uses nodes 5 and 7.
			    case 3:
		    		am.yuanshiHourMiliSecondsBegin=t.get(1).time.getTime();
		    		am.yuanshiHourMiliSecondsEnd=t.get(3).time.getTime();
		    		break;
			    case 4:
			    	am.yuanshiHourMiliSecondsBegin=t.get(3).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t.get(5).time.getTime();
			    	break;
			    case 5:
			    	am.yuanshiHourMiliSecondsBegin=t.get(5).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t.get(7).time.getTime();
			    	break;
			    case 6:
			    	am.yuanshiHourMiliSecondsBegin=t.get(7).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t.get(9).time.getTime();
			    	break;
			    case 7:
			    	am.yuanshiHourMiliSecondsBegin=t.get(9).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t.get(11).time.getTime();
			    	break;
			    case 8:
			    	am.yuanshiHourMiliSecondsBegin=t.get(11).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t.get(13).time.getTime();
			    	break;
			    case 9:
			    	am.yuanshiHourMiliSecondsBegin=t.get(13).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t.get(15).time.getTime();
			    	break;
			    case 10:
			    	am.yuanshiHourMiliSecondsBegin=t.get(15).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd=t.get(17).time.getTime();
			    	break;
			    case 11:
			    	am.yuanshiHourMiliSecondsBegin= t.get(17).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd= t.get(19).time.getTime();
			    	break;
			    case 12:
			    	am.yuanshiHourMiliSecondsBegin= t.get(19).time.getTime();
			    	am.yuanshiHourMiliSecondsEnd= t.get(21).time.getTime();
			    	break;
			    // Unreachable for indexes 1..12; it sends the pass to the error toast in the else
			    // branch.
			    default:
			    	flag=false;
			    	break;
			}
			
			if (flag 
					&& am.yuanshiHourMiliSecondsBegin<=am.yuanshiHourMiliSecondsEnd)
			{
				//找到第一个日干支
	            long miliSconds=am.yuanshiHourMiliSecondsBegin;
	            long dayPillarMillis=0;
	            // Samples one instant per day at the window start's time of day until the day
	            // pillar matches or the sample passes the window end.
	            while (true)
	            {
	            	if (miliSconds<=am.yuanshiHourMiliSecondsEnd)
	            	{
	            		String dayPillar=am.dayPillarOf(miliSconds);
			            if (dayPillar.equals(dayganzhi))
			            {
			                dayPillarMillis=miliSconds;
			                break;
			            }
			          //next day
		            	miliSconds+=24*3600*1000; 
	            	}
	            	else break;
	            }
	            
	            // Reached only when no sample matched. The end instant's day can be skipped when
	            // its time of day is earlier than the start's, e.g. a start at 15:00 and an end at
	            // 10:00, so it is tested separately.
	            if (miliSconds>am.yuanshiHourMiliSecondsEnd)
	            {
	            	String dayPillar=am.dayPillarOf(am.yuanshiHourMiliSecondsEnd);
	            	if (dayPillar.equals(dayganzhi))
		            {
		                // the end instant of the period
		                dayPillarMillis = am.yuanshiHourMiliSecondsEnd;
		            }
	            	else
	            	{
	            		dayPillarMillis = 0;
	            	}
	            }
	            
				// Zero marks that the day pillar does not occur in this year's month; the year is
				// skipped.
				if (dayPillarMillis==0)
		        {
					continue;
		        }
				
				// tt1 and tt2 are filled but not read afterwards; only tt3 supplies the
				// candidate's date.
				Time tt1=new Time();
	    		tt1.switchTimezone("GMT");
	    		tt1.set(am.yuanshiHourMiliSecondsBegin);
	    		
	    		Time tt2=new Time();
	    		tt2.switchTimezone("GMT");
	    		tt2.set(am.yuanshiHourMiliSecondsEnd);
	    			    		
	    		Time tt3=new Time();
	    		tt3.switchTimezone("GMT");
	    		tt3.set(dayPillarMillis);
	    		
	    		int at_year=0, at_month=0, at_day=0;
				
				// Time.month is 0-based, hence the +1.
				at_year=tt3.year;
				at_month=tt3.month+1;
				at_day=tt3.monthDay;
				
				String hourBranch=am.hourZhi;
				
				int zhiIndex=0;
				int zhiIndexE=0;
	    		// Each branch covers two clock hours with a start and end hour, e.g. 丑 covers 1:00
	    		// to 2:59; 子 covers a single hour, 0 or 23 depending on the next-day case.
	    		if (hourBranch.equals("子"))
	    		{
	    			if (am.isChenZhiAdjust)
	    			{
	    				zhiIndex=23;
	    				zhiIndexE=23;
	    			}
	    			else
	    			{
	    				zhiIndex=0;
	    				zhiIndexE=0;
	    			}
	    		}
	    		else if (hourBranch.equals("丑"))
	    		{
	    			zhiIndex=1;
	    			zhiIndexE=2;
	    		}
	    		else if (hourBranch.equals("寅"))
	    		{
	    			zhiIndex=3;
	    			zhiIndexE=4;
	    		}
	    		else if (hourBranch.equals("卯"))
	    		{
	    			zhiIndex=5;
	    			zhiIndexE=6;
	    		}
	    		else if (hourBranch.equals("辰"))
	    		{
	    			zhiIndex=7;
	    			zhiIndexE=8;	
	    		}
	    		else if (hourBranch.equals("巳"))
	    		{
	    			zhiIndex=9;
	    			zhiIndexE=10;
	    		}
	    		else if (hourBranch.equals("午"))
	    		{
	    			zhiIndex=11;
	    			zhiIndexE=12;
	    		}
	    		else if (hourBranch.equals("未"))
	    		{
	    			zhiIndex=13;
	    			zhiIndexE=14;
	    		}
	    		else if (hourBranch.equals("申"))
	    		{
	    			zhiIndex=15;
	    			zhiIndexE=16;
	    		}
	    		else if (hourBranch.equals("酉"))
	    		{
	    			zhiIndex=17;
	    			zhiIndexE=18;
	    		}
	    		else if (hourBranch.equals("戌"))
	    		{
	    			zhiIndex=19;
	    			zhiIndexE=20;
	    		}
	    		else if (hourBranch.equals("亥"))
	    		{
	    			zhiIndex=21;
	    			zhiIndexE=22;
	    		}
	    			
				SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
				simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("GMT"));  
			    
				StringBuilder sb=new StringBuilder();
				sb.append(at_year).append("-").append(at_month).append("-").append(at_day).append(" ")
				.append(zhiIndexE).append(":").append(59).append(":59");
				String jieshu = sb.toString();				
				// Both ends of the window are built as GMT text on the found day and parsed back
				// to milliseconds for comparison with the solar-term bounds.
				String kaishishi = at_year + "-"+ at_month+ "-"+ at_day+ " "+ zhiIndex+ ":00:01";
				try {
					long t1=simpleDateFormat2.parse(jieshu).getTime();
					long t2Time=simpleDateFormat2.parse(kaishishi).getTime();		    			
					// The year is rejected only if the hour window lies wholly before the month
					// starts or wholly after it ends; partial overlap is accepted.
					if (t1<am.yuanshiHourMiliSecondsBegin || 
							t2Time>am.yuanshiHourMiliSecondsEnd) continue; //判断是否在有效时间内
		        }
		        catch(Exception e)
		        {        	
		        	e.printStackTrace();
		        	continue;
		        }			
	    		// Created through the instance because Candidate is an inner class; it keeps the
	    		// window's start hour and minute 1.
	    		BzReConInput.Candidate can=am.new Candidate();
	    		can.year=at_year;
	    		can.month=at_month;
	    		can.day=at_day;
	    		can.hour=zhiIndex;
	    		can.minute=1;	    		 	    			    		
	    				
	    		am.candidates.add(can);		            
			}
			else
			{
				// Shown for each year in which the month bounds are missing or reversed; the
				// search continues with the next year.
				Toast.makeText(am, "系统时间错误", Toast.LENGTH_SHORT).show();
			}
	    }
	    
	    int count=am.candidates.size();
	    if (count!=0)
        {
           // The labels are built in list order, which returnCandidate relies on to map a tapped
           // item back to its candidate.
           String[] ss=new String[count];
           
           for (int i=0;i<count;i++)
           {
        	   BzReConInput.Candidate ca=am.candidates.get(i);
        	   StringBuilder sb=new StringBuilder();
        	   sb.append("").append(ca.year).append("年").append(ca.month).append("月").append(ca.day).append("日 ")
        	   .append(am.hourZhi).append("时");
        	   
        	   if (am.isChenZhiAdjust)
        	   {
        		   sb.append("");
        	   }
        	   
        	   String s=sb.toString();
        	   ss[i]=s;
           }
           
           AlertDialog.Builder builder=new AlertDialog.Builder(am);
    	   builder.setTitle("");
    	   // The listener receives the tapped position and passes it on as the candidate index.
    	   builder.setItems(ss, new BzReConInputCandidateDialogListener(am));
    	   
    	   builder.show();        	   
        }
	    else
	    {
	    	// No year in range produced a date matching all four pillars.
	    	Toast.makeText(am,"", Toast.LENGTH_SHORT).show();
	    	return;
	    }     
    }
}
