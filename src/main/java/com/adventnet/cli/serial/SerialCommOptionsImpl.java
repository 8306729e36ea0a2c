package com.adventnet.cli.serial;

import com.adventnet.cli.transport.CLIProtocolOptions;

/**
 * The settings of a serial line; the int codes are those of javax.comm.SerialPort.
 */
public class SerialCommOptionsImpl implements CLIProtocolOptions
{
    String portId;
    int baudRate = 9600;
    int stopBits = 1;
    int flowControlMode = 0;
    int parity = 0;
    int dataBits = 8;

    public Object getID()
    {
        return portId;
    }

    /** The port name or device path, e.g. "COM1" or "/dev/ttyS0". */
    public void setPortId(String portId)
    {
        this.portId = portId;
    }

    public void setBaudRate(int baudRate)
    {
        this.baudRate = baudRate;
    }

    /** 1, 2, or 3 for 1.5 stop bits. */
    public void setStopBits(int stopBits)
    {
        this.stopBits = stopBits;
    }

    /** 0 none; or of 1 RTS/CTS in, 2 RTS/CTS out, 4 XON/XOFF in, 8 XON/XOFF out. */
    public void setFlowControlMode(int flowControlMode)
    {
        this.flowControlMode = flowControlMode;
    }

    /** 0 none, 1 odd, 2 even, 3 mark, 4 space. */
    public void setParity(int parity)
    {
        this.parity = parity;
    }

    /** 5 to 8. */
    public void setDataBits(int dataBits)
    {
        this.dataBits = dataBits;
    }
}
