package TestCases;

/**
 * 测试用例的公共父类。 The cases that extend it implement InterTest themselves; it holds nothing yet.
 */
public class BaseTestCase {

}
