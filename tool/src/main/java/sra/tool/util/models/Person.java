package sra.tool.util.models;

/**
 * This is mocked model class, one person of the "people" list of the test templates
 *
 */
public class Person {
}
