package cn.rallera.cplibrary.util.timer;

/**
 * ScheduledTimer 在主线程上的回调。
 */
public interface ScheduledHandler {

    /**
     * @param times 第几次执行，从 1 开始
     */
    void post(int times);

    /**
     * 设定的次数执行完毕
     */
    void end();
}
