/*
 * Runnable tied to one Main activity at construction; its run method does no work.
 */
package com.example.asus.asaka_mobile_new.pages;

class MainRunnable implements Runnable {
    private final Main mainActivity;

    MainRunnable(Main mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
    }


}
