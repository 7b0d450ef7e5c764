package TestCases;

/**
 * 测试用例的公共父类: the outcome of the case's run, which its getStatus and getRemark report.
 */
public class BaseTestCase {
	protected boolean status;
	protected String remark;
}
