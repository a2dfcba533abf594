package com.altarix.freegiftcardgenerator;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.altarix.freegiftcardgenerator.permission.C2D_MESSAGE";
    }
}
