# Example for the CLI Browser's Operations > Execute Script: prints its arguments.
import sys
print("Hello from Python: " + " ".join(sys.argv[1:]))
