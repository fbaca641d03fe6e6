# Stand-in for the sensor: answers its commands on a pseudo-terminal, whose path it prints first.
import os, sys, tty

celsius, humidity, firmware = sys.argv[1:4]
replies = {b"C": celsius + " C", b"H": humidity + " %RH", b"ENQ": firmware}
master, slave = os.openpty()
tty.setraw(slave)
print(os.ttyname(slave), flush=True)
line = b""
while True:
    line += os.read(master, 64)
    while b"\r" in line:
        command, line = line.split(b"\r", 1)
        os.write(master, replies[command].encode() + b"\r\n>")
