/*
 * Opens a serial port through jSerialComm from the settings in a SerialCommOptionsImpl and hands
 * its streams to the session. open must run first, because it sets the port that the stream
 * getters and close use. The stop-bit and flow-control codes are translated to jSerialComm
 * constants, while parity passes through unchanged.
 */
package com.adventnet.cli.serial;

import com.adventnet.cli.transport.CLIProtocolOptions;
import com.adventnet.cli.transport.CLITransportProvider;
import com.adventnet.cli.transport.ConnectException;
import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortInvalidPortException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A serial line transport through jSerialComm; a CLISession loads it by its class name.
 */
public class SerialCommProviderImpl implements CLITransportProvider
{
    private SerialPort port;

    public void open(CLIProtocolOptions options) throws ConnectException
    {
        SerialCommOptionsImpl o = (SerialCommOptionsImpl) options;
        try
        {
            port = SerialPort.getCommPort(o.portId);
        }
        catch (SerialPortInvalidPortException e)
        {
            throw new ConnectException("No serial port " + o.portId);
        }
        // Code 2 gives two stop bits and 3 gives one and a half; any other value, including the
        // default 1, gives one.
        int stopBits = o.stopBits == 2 ? SerialPort.TWO_STOP_BITS
            : o.stopBits == 3 ? SerialPort.ONE_POINT_FIVE_STOP_BITS : SerialPort.ONE_STOP_BIT;
        // javax.comm and jSerialComm number the parities alike
        port.setComPortParameters(o.baudRate, o.dataBits, stopBits, o.parity);
        int flow = SerialPort.FLOW_CONTROL_DISABLED;
        // Each set bit of the mode adds its flag: mode 5 (1 | 4) enables RTS plus XON/XOFF input.
        if ((o.flowControlMode & 1) != 0)
            flow |= SerialPort.FLOW_CONTROL_RTS_ENABLED;
        if ((o.flowControlMode & 2) != 0)
            flow |= SerialPort.FLOW_CONTROL_CTS_ENABLED;
        if ((o.flowControlMode & 4) != 0)
            flow |= SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED;
        if ((o.flowControlMode & 8) != 0)
            flow |= SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED;
        port.setFlowControl(flow);
        // Semi-blocking reads with a 100 ms time-out keep a read with no data from waiting longer
        // than about 100 ms.
        port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 100, 0);
        if (!port.openPort())
        {
            throw new ConnectException("Cannot open serial port " + o.portId);
        }
    }

    public InputStream getInputStream()
    {
        return port.getInputStream();
    }

    public OutputStream getOutputStream()
    {
        return port.getOutputStream();
    }

    public void close()
    {
        port.closePort();
    }
}
