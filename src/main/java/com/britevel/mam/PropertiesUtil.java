/*
 * Placeholder entry point: main accepts arguments and does nothing.
 */
package com.britevel.mam;

public class PropertiesUtil {
    public static void main(String[] args) {
        
    }
}
