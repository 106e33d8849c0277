/*
 * Routes all fifteen logging calls through one process-wide instance that either drops them or
 * forwards them unchanged to a replaceable LogStrategy. Each method checks the on/off switch
 * first, then the strategy for null, and only then delegates, so the proxy never filters by tag or
 * level itself. The instance is built lazily by the nested holder, starting with logging on and a
 * DefaultLogImpl strategy.
 */
package com.seltatra.record.basic.log;

import com.seltatra.record.basic.defaultimple.DefaultLogImpl;

/**
 * Description:日志代理类
 */

public class LogProxy implements LogStrategy {

    // 日志是否打印
    private boolean mLogOpen = true;
    /**
     * Null is tolerated: every level method checks it and silently drops the message when no
     * strategy is set.
     */
    private LogStrategy mLogStrategy;

    /**
     * Private so the only instance is the one SingletonHolder creates, with the default strategy
     * already in place.
     */
    private LogProxy() {
        mLogStrategy = new DefaultLogImpl();
    }

    /**
     * The JVM initializes the holder class only on the first call here, creating the instance once
     * without explicit locking.
     */
    public static LogProxy instance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Affects all later calls; passing null turns every level method into a no-op.
     */
    public void setLogStrategy(LogStrategy logStrategy) {
        mLogStrategy = logStrategy;
    }

    /**
     * While false, every level method returns before reaching the strategy, so messages are
     * discarded, not buffered.
     */
    public void setLogSwitch(boolean openLog) {
        mLogOpen = openLog;
    }

    @Override
    public void d(String tag, String str) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.d(tag, str);
        }
    }

    @Override
    public void d(String tag, String str, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.d(tag, str, e);
        }
    }

    @Override
    public void d(String tag, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.d(tag, e);
        }
    }

    @Override
    public void e(String tag, String str) {

        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.e(tag, str);
        }
    }

    @Override
    public void e(String tag, String str, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.e(tag, str, e);
        }
    }

    @Override
    public void e(String tag, Throwable e) {

        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.e(tag, e);
        }
    }

    @Override
    public void i(String tag, String str) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.i(tag, str);
        }
    }

    @Override
    public void i(String tag, String str, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.i(tag, str, e);
        }
    }

    @Override
    public void i(String tag, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.i(tag, e);
        }
    }

    @Override
    public void v(String tag, String str) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.v(tag, str);
        }
    }

    @Override
    public void v(String tag, String str, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.v(tag, str, e);
        }
    }

    @Override
    public void v(String tag, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.v(tag, e);
        }
    }

    @Override
    public void w(String tag, String str) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.w(tag, str);
        }
    }

    @Override
    public void w(String tag, String str, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.w(tag, str, e);
        }
    }

    @Override
    public void w(String tag, Throwable e) {
        if (!mLogOpen) {
            return;
        }
        if (mLogStrategy != null) {
            mLogStrategy.w(tag, e);
        }
    }

    /**
     * Its static field is initialized when instance() first loads this class.
     */
    private static class SingletonHolder {
        private static final LogProxy INSTANCE = new LogProxy();
    }
}
