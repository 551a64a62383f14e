package com.selrevan.shop;

public final class BuildConfig {
    public static final boolean ENVIRONMENT = false;
}
