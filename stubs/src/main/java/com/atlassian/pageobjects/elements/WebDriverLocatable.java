// Stand-in for the page-object element API; Selenium does the browser work.
package com.atlassian.pageobjects.elements;

import java.util.concurrent.locks.LockSupport;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.SearchContext;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Finds an element by its locator, inside its parent's element where it has a parent.
 */
public class WebDriverLocatable {

    public record LocateTimeout(long millis) {
    }

    private final By locator;
    private final WebDriverLocatable parent;

    public WebDriverLocatable(final By locator, final WebDriverLocatable parent) {
        this.locator = locator;
        this.parent = parent;
    }

    public WebElement waitUntilLocated(final WebDriver driver, final LocateTimeout timeout) {
        final long end = System.currentTimeMillis() + timeout.millis();
        while (true) {
            try {
                return locate(driver);
            } catch (NoSuchElementException e) {
                if (System.currentTimeMillis() >= end) {
                    throw e;
                }
            }
            LockSupport.parkNanos(100_000_000L);
        }
    }

    /**
     * Tells whether the element is there now, without waiting.
     */
    public boolean isPresent(final WebDriver driver) {
        try {
            locate(driver);
            return true;
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    private WebElement locate(final WebDriver driver) {
        return (parent == null ? (SearchContext) driver : parent.locate(driver)).findElement(locator);
    }

    @Override
    public String toString() {
        return parent == null ? String.valueOf(locator) : locator + " inside " + parent;
    }
}
