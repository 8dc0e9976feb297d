package com.example.lib_printer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印任务线程池：串行任务按加入顺序在一条后台线程上执行
 */
public class ThreadPool {
    private static ThreadPool threadPool;
    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryBuilder("ThreadPool"));

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addSerialTask(Runnable task) {
        serialExecutor.execute(task);
    }
}
