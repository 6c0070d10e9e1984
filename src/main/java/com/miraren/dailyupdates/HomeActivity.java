/*
 * Home menu of the app: five buttons each open one section, which are horoscope, news, "for the
 * people", jobs info and health tips. onCreate looks up each button and makes this activity its
 * click listener, so a single onClick picks the target screen by view id. The Back key is
 * intercepted to ask before exiting rather than simply closing.
 */
package com.miraren.dailyupdates;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.miraren.dailyupdates.forthepeople.ForThePeopleMainActivity;
import com.miraren.dailyupdates.jobsinfo.JobsInfoMainActivity;
import com.miraren.dailyupdates.news.NewsMainActivity;
import com.miraren.dailyupdates.utils.Utils;
import com.miraren.healthtips.HealthTipsActivity;

public class HomeActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Holds this activity so that Intents and the alert can take it as their Context; it is set in
     * onCreate, and the handlers below rely on that.
     */
    private HomeActivity mContext = null;
    private Button horoscopebtn,newsbtn,forthepeople,jobsinfo,Healthtips=null;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mian);
        mContext=this;

        horoscopebtn=(Button)findViewById(R.id.btnhoroscope);
        newsbtn=(Button)findViewById(R.id.btnnews);
        forthepeople=(Button)findViewById(R.id.btn4thepeople);
        jobsinfo=(Button)findViewById(R.id.btnjobsinfo);
        Healthtips=(Button)findViewById(R.id.btnhealthtips);

        // Every button shares this activity as its listener, so a new button needs both a listener
        // here and a case in onClick.
        horoscopebtn.setOnClickListener(this);
        newsbtn.setOnClickListener(this);
        forthepeople.setOnClickListener(this);
        jobsinfo.setOnClickListener(this);
        Healthtips.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The switch relies on view ids. A click from a view with none of these ids matches no
        // case and starts nothing.
        switch (v.getId()) {
            case R.id.btnhoroscope:
                startActivity(new Intent(mContext, MainActivity.class));
                break;
            case R.id.btnnews:
                startActivity(new Intent(mContext, NewsMainActivity.class));
                break;
            case R.id.btn4thepeople:
                startActivity(new Intent(mContext, ForThePeopleMainActivity.class));
                break;
            case R.id.btnjobsinfo:
                startActivity(new Intent(mContext, JobsInfoMainActivity.class));
                break;
            case R.id.btnhealthtips:
                startActivity(new Intent(mContext, HealthTipsActivity.class));
                break;
        }
    }
    /**
     * Back shows the exit prompt and is consumed, so only its Yes closes the app; any other key
     * goes on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The last argument is passed as true; what it does is decided inside Utils.showAlert.
            Utils.showAlert(mContext, "Exit Application", "Yes/No...!",true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
