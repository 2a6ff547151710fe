/*
 * Keeps one static list of live activities so they can be closed together. The base activity
 * classes add each activity in onCreate and remove it in onDestroy. finishAll walks the list and
 * finishes every entry that is not already finishing.
 */
package com.brivarix.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.brivarix.shoppingguide.ui.activity.IndexActivity;
import com.brivarix.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector
{
    public static List<Activity> activities = new ArrayList<>();

    public static void finishAll()
    {
        for (Activity activity : activities)
        {
            if (!activity.isFinishing())
            {
                LogUtil.log("ActivityCollector_finishAll---->" + activity);
                // IndexActivity entries are logged but never finished here, so the index screen
                // outlives finishAll.
                if (!(activity instanceof IndexActivity))
                {
                    activity.finish();
                }
            }
        }
    }

    public static void addActivity(Activity activity)
    {
        activities.add(activity);
        LogUtil.log("ActivityCollector_addActivity---->" + activity);
    }

    public static void removeActivity(Activity activity)
    {
        activities.remove(activity);
        LogUtil.log("ActivityCollector_removeActivity---->" + activity);
    }
}
