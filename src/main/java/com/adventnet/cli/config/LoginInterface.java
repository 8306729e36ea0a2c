package com.adventnet.cli.config;

/**
 * This interface is used to query for the login name and password of a device.
 */

public interface LoginInterface
{
        /**
         * get the login name
         * @param ipAddress The ipAddress for which the login name is required
         */
        public String getLoginName(String ipAddress) ;

        /**
         * get the login password for the device
         * @param ipAddress The ipAddress for which the login password is required
         */
        public String getLoginPassword(String ipAddress)  ;
}
