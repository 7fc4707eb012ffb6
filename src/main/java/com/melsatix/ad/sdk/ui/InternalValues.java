/*
 * Names the factory class that KsyunApplication instantiates reflectively through its Context
 * constructor.
 */
package com.melsatix.ad.sdk.ui;

public class InternalValues {
    public static Class FACTORY_PROXY = AdComponentFactoryImpl.class;
}
