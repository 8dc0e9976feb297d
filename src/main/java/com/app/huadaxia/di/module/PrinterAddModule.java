/*
 * Dagger module that supplies PayResultModel's sibling PrinterAddModel wherever a component
 * injects PrinterAddContract.Model.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.PrinterAddContract;
import com.app.huadaxia.mvp.model.PrinterAddModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PrinterAddModule {
    @Binds
    abstract PrinterAddContract.Model bindPrinterAddModel(PrinterAddModel model);
}
