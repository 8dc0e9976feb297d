package com.example.lib_printer;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按名字编号建线程
 */
public class ThreadFactoryBuilder implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public ThreadFactoryBuilder(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
