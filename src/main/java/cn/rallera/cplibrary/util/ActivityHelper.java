package cn.rallera.cplibrary.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 栈：创建时加入、销毁时移除，finishAllActivity 关闭全部。
 */
public class ActivityHelper {

    /**
     * One list for the whole process. Every Activity adds itself on create and removes itself on
     * destroy, otherwise the list keeps a reference to it.
     */
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // A copy, because a finishing activity may remove itself while the loop runs.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list at once, including entries whose removeActivity has not run yet.
        activities.clear();
    }
}
