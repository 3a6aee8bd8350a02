package com.selnera.ar;

public final class R {
}
