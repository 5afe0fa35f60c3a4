package com.example.analysys;

public final class R {
    private R() {
    }
}
