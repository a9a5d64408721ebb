/*
 * Prints two fixed lines to standard output and does nothing else.
 */
package com.fa.jms.test;

public class TestJmsListener{
		public static void main(String[] args){
			System.out.println("begin run");
			System.out.println("Run End");
		}
}
