// Stand-in for the page-object element API; Selenium does the browser work.
package com.atlassian.pageobjects.elements.timeout;

public enum TimeoutType {
    DEFAULT(3000);

    private final long millis; // how long a lookup may wait

    TimeoutType(final long millis) {
        this.millis = millis;
    }

    public long millis() {
        return millis;
    }
}
