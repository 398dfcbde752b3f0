package com.jp.english.letters;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
