package com.elvatix.shangyi.model;

/**
 * Placeholder row of the test spot list; it carries no data.
 */
public class TestModel {
}
