/*
 * Calls Category's findAllCategoryList once from a standalone main method.
 */
package TestCases;

import functions.ems_base_data.Category;

public class TempTest {
	
	public static void main(String[] args){
		Category test = new Category();
		test.findAllCategoryList();
	}

}
