package com.beans;

/**
 * 报销单头部信息
 */
public class ClaimBase {
}
