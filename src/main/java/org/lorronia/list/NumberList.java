/*
 * An ordered list of BigDecimal values, each parsed from the toString of any object passed in. Two
 * flags steer every insert and set. With duplicates off, a value already present is refused. With
 * castErrors on, a value that fails to parse is silently skipped; with it off, the failure becomes
 * a NumberFormatException. Mutators return this so calls can be chained. The list can be written
 * to, read from and appended to text files. Membership, removal, counting and equality rely on
 * BigDecimal.equals, which is scale-sensitive, so 1 and 1.0 count as different values. Sorting,
 * minimum and maximum use compareTo, which treats them as equal.
 */
package org.lorronia.list;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class NumberList implements Iterable<BigDecimal>, Serializable, Comparable<NumberList>
{
    /**
     * The live backing list. removeDuplicates replaces it with a new instance, so it must not be
     * cached outside.
     */
    private ArrayList<BigDecimal> values;
    private int index;
    private boolean duplicates;
    private boolean castErrors;
    
    public NumberList(boolean duplicates, boolean castErrors) 
    {
        this.duplicates = duplicates;
        this.castErrors = castErrors;
        this.values = new ArrayList<BigDecimal>();
        this.index = 0;
    }
    
    public NumberList() 
    {
        this.duplicates = true;
        this.castErrors = true;
        this.values = new ArrayList<BigDecimal>();
        this.index = 0;
    }
    
    public NumberList insert(Object value, boolean clearList)
    {
        try
        {
            // Parsing happens before any clearing, so an unparseable value leaves the list as it
            // was. A null value throws inside the try and falls under castErrors like any other
            // bad input.
            BigDecimal val = new BigDecimal(value.toString());
            // clearList empties the list first, so a value already present is kept alone.
            if(clearList) this.values.clear();
            if(!duplicates) 
            {
                if(!this.values.contains(val)) 
                {
                    this.values.add(val);
                }
            }   else
            {
                this.values.add(val);
            }                
        }   catch (Exception e) 
        {
            // With castErrors on, the failure is dropped and the list stays unchanged.
            if(!castErrors) throw new NumberFormatException("The element is not number.");
        }        
        return this;
    }
    
    public NumberList insert(Object value)
    {
        try 
        {
            BigDecimal val = new BigDecimal(value.toString());
            if(!duplicates) 
            {
                if(!this.values.contains(val)) this.values.add(val);
            }   else
            {
                this.values.add(val);
            }                
        }   catch (Exception e) 
        {
            if(!castErrors) throw new NumberFormatException("The element is not number.");
        }        
        return this;
    }
    
    public NumberList insert(Object[] values, boolean clearList)
    {
        try 
        {
            // clearList empties the list once, before the first element.
            if(clearList) this.values.clear();
            for(Object value : values) 
            {
                // Each element goes through the single insert, which applies its own error rule.
                // With castErrors on, bad elements are skipped and the rest are added. With it
                // off, the first bad element throws, and the elements before it stay inserted.
                insert(value);
            }
        }   catch (Exception e)
        {
            if(!castErrors) throw new NumberFormatException("The element is not number.");
        }
        return this;
    }
    
    public NumberList insert(NumberList values, boolean clearList)
    {
        try 
        {
            // A copy is iterated, so inserting this list into itself ends.
            Object[] items = values.toArray();
            if(clearList) this.values.clear();
            for(Object value : items) 
            {
                insert(value);
            }
        }   catch (Exception e) 
        {
            if(!castErrors) throw new NumberFormatException("The element is not number.");
        }        
        return this;
    }
    
    public NumberList remove(Object value)
    {
        try 
        {
            // Passing a BigDecimal selects List.remove(Object) rather than remove(int), so one
            // equal occurrence is removed. An absent value is ignored.
            this.values.remove(new BigDecimal(value.toString()));
        }   catch (Exception e)
        {
            if(!castErrors) throw new NumberFormatException("The element is not number.");
        }
        return this;
    }
    
    public NumberList remove(Object[] values)
    {
        try 
        {
            for(Object value : values) 
            {
                // A failing element stops the loop, so the values removed before it stay removed.
                this.values.remove(new BigDecimal(value.toString()));
            }
        }   catch (Exception e)
        {
            if(!castErrors) throw new NumberFormatException("The element is not number.");
        }
        return this;
    }
    
    public NumberList remove(NumberList values)
    {
        try 
        {
            // toArray gives a snapshot, so removing a list from itself empties it, one occurrence
            // for each element.
            for(Object value : values.toArray()) 
            {
                this.values.remove(new BigDecimal(value.toString()));
            }
        }   catch (Exception e)
        {
            if(!castErrors) throw new NumberFormatException("The element is not number.");
        }
        return this;
    }
    
    public NumberList set(int index, Object key)
    {
        try 
        {
            BigDecimal value =  new BigDecimal(key.toString());
            if(!duplicates) 
            {
                // With duplicates off, nothing changes if the value exists anywhere, including at
                // index itself.
                if(!this.values.contains(value)) this.values.set(index, value);
            }   else
            {
                this.values.set(index, value);
            }            
        }   catch (Exception e) 
        {
            // An out-of-range index also lands here. With castErrors off it is rethrown as
            // NumberFormatException; otherwise its stack trace is printed.
            if(!castErrors) throw new NumberFormatException("The element is not number.");
            else if(e instanceof IndexOutOfBoundsException) e.printStackTrace();
        }        
        return this;
    }

    public BigDecimal get(int index)
    {
        return this.values.get(index);
    }
    
    public NumberList clear()
    {
        this.values.clear();
        return this;
    }
    
    public boolean search(Object value)
    {
        // Unlike insert, parse failures here are not governed by castErrors and propagate to the
        // caller.
        return this.values.contains(new BigDecimal(value.toString()));
    }
    
    public int count(Object key)
    {
        return Collections.frequency(this.values, new BigDecimal(key.toString()));
    }
    
    public NumberList removeDuplicates()
    {
        // distinct keeps the first of each equal run. toList is unmodifiable, which is why it is
        // wrapped in a new ArrayList before replacing the field.
        List<BigDecimal> items = Arrays.stream(values.toArray(BigDecimal[]::new)).distinct().toList();
        this.values = new ArrayList<>(items);
        return this;
    }
            
    public ArrayList<BigDecimal> getDuplicates()
    {
        ArrayList<BigDecimal> duplicates = new ArrayList<BigDecimal>();
        for(BigDecimal value : this.values) 
        {
            // Each repeated value is listed once, in the order of its first occurrence. Calling
            // count for every element makes this quadratic.
            if(count(value) > 1 && !duplicates.contains(value)) duplicates.add(value);
        }
        return duplicates;
    }
    
    public ArrayList<Integer> indexesOf(Object value)
    {
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        for(int i=0; i<this.values.size(); i++) 
        {
            // Matching compares string forms, so for [1, 1.0, 1] a query of 1 gives [0, 2].
            if(this.values.get(i).toString().equals(new BigDecimal(value.toString()).toString()))
            {
                indexes.add(i);
            }            
        }
        return indexes;
    }
    
    public boolean isEmpty()
    {
        return this.values.isEmpty();
    }
    
    public int indexOf(Object value)
    {
        return this.values.indexOf(new BigDecimal(value.toString()));
    }
    
    public BigDecimal[] toArray()
    {
        // Returns a fresh array each time, which callers such as the insert and remove overloads
        // iterate as a snapshot.
        return this.values.toArray(BigDecimal[]::new);
    }
    
    public NumberList sort()
    {
        // Sorts by compareTo; the sort is stable, so 1 and 1.0 keep their relative order.
        Collections.sort(this.values);
        return this;
    }
    
    public NumberList reverse()
    {
        Collections.reverse(this.values);
        return this;
    }
    
    public boolean saveInFile(String filePath, String separator) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        for(int i=0; i<this.values.size(); i++) 
        {
            sb.append(this.values.get(i));
            if(!Objects.isNull(separator)) if((i+1) < this.values.size()) sb.append(separator);
        }
        // Files.write without options creates or truncates the file and encodes in the platform
        // default charset. The method returns true or throws IOException.
        Files.write(Paths.get(filePath), sb.toString().getBytes());
        return true;
    }
    
    public boolean readFromFile(String filePath, boolean eraseList) throws IOException
    {
        // Reads one value per line, so only files saved with a newline separator load back element
        // by element. A line "1,2" fails to parse as a whole. All lines are parsed before the list
        // changes, so an IOException or a thrown bad line leaves the list as it was.
        List<String> fileContent = Files.readAllLines(Paths.get(filePath));
        ArrayList<BigDecimal> read = new ArrayList<BigDecimal>();
        for(String line : fileContent) 
        {
            try 
            {
                read.add(new BigDecimal(line));
            }   catch (Exception e) 
            {
                if(!castErrors) throw new NumberFormatException("");
            }           
        }
        if(eraseList) this.values.clear();
        this.values.addAll(read);
        if(!duplicates) removeDuplicates();
        return true;
    }
    
    public boolean appendToFile(String filePath, String separator) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        // A file that already holds values gets the separator before the new ones.
        if(!Objects.isNull(separator) && !this.values.isEmpty() && Files.size(Paths.get(filePath)) > 0) sb.append(separator);
        for(int i=0; i<this.values.size(); i++) 
        {
            sb.append(this.values.get(i));
            if(!Objects.isNull(separator))  if((i+1) < this.values.size()) sb.append(separator);
        }
        // APPEND without CREATE needs an existing file.
        Files.write(Paths.get(filePath), sb.toString().getBytes(), StandardOpenOption.APPEND);
        return true;
    }

    public BigDecimal getBiggest()
    {
        // An empty list yields -1, so check isEmpty to tell it apart from a list whose largest
        // value is -1.
        if(this.values.isEmpty()) return new BigDecimal("-1");
        else
        {
            BigDecimal biggest = this.values.get(0);
            for(BigDecimal value : this.values) 
            {
                // max returns the current value when the two compare equal, so the earliest of
                // equal-valued entries is kept and getBiggestIndex finds it.
                biggest = biggest.max(value);
            }
            return biggest;
        } 
    }
    
    public BigDecimal getSmallest()
    {
        if(this.values.isEmpty()) return new BigDecimal("-1");
        else
        {
            BigDecimal smallest = this.values.get(0);
            for(BigDecimal value : this.values) 
            {
                smallest = smallest.min(value);
            }
            return smallest;
        } 
    }
    
    public int getBiggestIndex()
    {
        // On an empty list the -1 returned by getBiggest is not present, so this returns index -1.
        return this.values.indexOf(getBiggest());
    }
    
    public int getSmallestIndex()
    {
        return this.values.indexOf(getSmallest());
    }
    
    public BigDecimal sum()
    {
        BigDecimal sum = BigDecimal.ZERO;
        // BigDecimal addition is exact; an empty list sums to zero.
        for(BigDecimal value : this.values) sum = sum.add(value);
        return sum;
    }
    
     public NumberList sum(Object number)
     {
         for(int i=0; i<this.values.size(); i++) 
         {
             // The argument is parsed inside the loop, so an empty list never parses it. A bad
             // argument throws NumberFormatException on the first pass, before any element
             // changes, whatever castErrors is set to.
             this.values.set(i, this.values.get(i).add(new BigDecimal(number.toString())));
         }
         return this;
     }
     
     public ArrayList<BigDecimal> getEvens()
     {
         ArrayList<BigDecimal> evens = new ArrayList<BigDecimal>();
         this.values.forEach(number -> 
         {
            // The test works on doubleValue, so a fraction such as 2.5 leaves remainder 0.5 and is
            // counted among the odds.
            if(number.doubleValue() % 2 == 0) evens.add(number);
         });
         return evens;
     }
     
     public ArrayList<BigDecimal> getOdds()
     {
         ArrayList<BigDecimal> odds = new ArrayList<BigDecimal>();
         this.values.forEach(number -> 
         {
            if(number.doubleValue() % 2 != 0) odds.add(number);
         });
         return odds;
     }
    
    public boolean isDuplicates() 
    {
        return duplicates;
    }

    public void setDuplicates(boolean duplicates)
    {
        // The flag affects only later inserts and sets; duplicates already stored remain.
        this.duplicates = duplicates;
    }
    
    public boolean isCastErrors() 
    {
        return castErrors;
    }

    public void setCastErrors(boolean castErrors) 
    {
        this.castErrors = castErrors;
    }

    @Override
    public int compareTo(NumberList o) 
    {
        return 0;
    }

    @Override
    public Iterator<BigDecimal> iterator() 
    {
        return new Iterator<BigDecimal>()
        {
            // each iterator keeps its own position so the list can be iterated more than once
            private int position = 0;

            @Override
            public boolean hasNext()
            {
                return position < values.size();
            }

            @Override
            public BigDecimal next()
            {
                // The iterator reads the live field, so it sees changes made during iteration.
                // Calling next past the end throws IndexOutOfBoundsException from ArrayList.get.
                return values.get(position++);
            }
        };
    }
    
    @Override
    public String toString()
    {
        // The output has no spaces, as in "[1,2.5]"; an empty list gives "[]".
        StringBuilder sb = new StringBuilder("[");
        for(int i=0; i<this.values.size(); i++) 
        {
            sb.append(this.values.get(i));
            if((i+1) < this.values.size()) sb.append(",");
        }
        return sb.append("]").toString();
    }
    
    @Override
    public boolean equals(Object o) 
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The comparison is element by element with BigDecimal.equals, so the flags are ignored
        // and [1] does not equal [1.0]; this matches hashCode, which hashes the same list.
        return Arrays.equals(((NumberList) o).toArray(), toArray());
    }
    
    @Override
    public int hashCode() 
    {
        return Objects.hash(values);
    }    
}
