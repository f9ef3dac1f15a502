package com.zenverex.max.dservice;

/** An entry of DataHolder's map of running download tasks (callers use no members). */
public class cfcly {
}
