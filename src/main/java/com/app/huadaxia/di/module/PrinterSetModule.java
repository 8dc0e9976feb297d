/*
 * Dagger module binding PrinterSetModel as the injected implementation of the
 * PrinterSetContract.Model interface.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.PrinterSetContract;
import com.app.huadaxia.mvp.model.PrinterSetModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PrinterSetModule {
    @Binds
    abstract PrinterSetContract.Model bindPrinterSetModel(PrinterSetModel model);
}
